/*
 * Maps Java types to numeric parameter type codes 1 to 10 and checks whether a value's class fits
 * a type. getJavaTypeByType picks a constant from a reflected type. getType turns a stored code
 * back into its constant.
 */
package cn.zalrator.easyapi.entity.common;

import cn.zalrator.easyapi.parameterized.GenericTypeUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.time.temporal.Temporal;

/**
 * 参数的Java类型，code存入文档参数
 */
public enum JavaType {
    /**
     * The constants String, Integer, Long, Double, Boolean, Object and Map hide the java.lang and
     * java.util names inside this enum, so those classes are written fully qualified here.
     */
    String(1, CharSequence.class),
    Integer(2, java.lang.Integer.class, Short.class, Byte.class),
    /**
     * The alike sets overlap: Integer values also fit Long, and every Number fits Double.
     */
    Long(3, java.lang.Integer.class, java.lang.Long.class, BigInteger.class),
    Double(4, Number.class),
    Boolean(5, java.lang.Boolean.class),
    /**
     * 对象，包括枚举
     */
    Object(6, java.util.Map.class),
    Map(7, java.util.Map.class),
    /**
     * 基础类型的数组或集合
     */
    Array(8, Collection.class),
    /**
     * 对象的数组或集合
     */
    ArrayObject(9, Collection.class),
    /**
     * File's alike class is Object, so alikeClass returns true for any class.
     */
    File(10, java.lang.Object.class);

    private final java.lang.Integer type;

    /**
     * 与该类型相符的值的类型
     */
    private final Class<?>[] alikeClasses;

    JavaType(java.lang.Integer type, Class<?>... alikeClasses) {
        this.type = type;
        this.alikeClasses = alikeClasses;
    }

    public java.lang.Integer getType() {
        return type;
    }

    /**
     * 值的类型是否与该类型相符
     */
    public boolean alikeClass(Class<?> clazz) {
        for (Class<?> alike : alikeClasses) {
            if (alike.isAssignableFrom(clazz)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for an unknown code, including null.
     */
    public static JavaType getType(java.lang.Integer type) {
        for (JavaType javaType : values()) {
            if (javaType.type.equals(type)) {
                return javaType;
            }
        }
        return null;
    }

    /**
     * 按类型取得JavaType，不会返回null
     */
    public static JavaType getJavaTypeByType(Type type) {
        // Arrays are decided before the owner class is examined.
        if (GenericTypeUtil.isArray(type)) {
            return GenericTypeUtil.isBaseArray(type) ? Array : ArrayObject;
        }
        Class<?> clazz = GenericTypeUtil.getOwnerClass(type);
        if (clazz == null) {
            return Object;
        }
        // Checked before the scalar cases, e.g. HashMap gives Map.
        if (java.util.Map.class.isAssignableFrom(clazz)) {
            return Map;
        }
        if (clazz == boolean.class || clazz == java.lang.Boolean.class) {
            return Boolean;
        }
        if (clazz == int.class || clazz == short.class || clazz == byte.class
                || clazz == java.lang.Integer.class || clazz == Short.class || clazz == Byte.class) {
            return Integer;
        }
        if (clazz == long.class || clazz == java.lang.Long.class || clazz == BigInteger.class) {
            return Long;
        }
        // float, Float and BigDecimal also map to Double.
        if (clazz == float.class || clazz == double.class || clazz == Float.class
                || clazz == java.lang.Double.class || clazz == BigDecimal.class) {
            return Double;
        }
        // Dates and java.time values count as String, e.g. LocalDate gives String.
        if (clazz == char.class || CharSequence.class.isAssignableFrom(clazz) || clazz == Character.class
                || Date.class.isAssignableFrom(clazz) || Temporal.class.isAssignableFrom(clazz)) {
            return String;
        }
        // Anything else, including enums, is Object; this method never returns File.
        return Object;
    }
}
