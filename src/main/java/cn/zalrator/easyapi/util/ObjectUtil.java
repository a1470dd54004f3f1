/*
 * Reflection helpers that classify value types, list enum constants with their field values, and
 * gather annotated fields up a class hierarchy.
 */
package cn.zalrator.easyapi.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.temporal.Temporal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 对象工具
 */
public class ObjectUtil {

    /**
     * 是否是基础类型的值（字符串、数字、布尔、字符、日期），null不是
     */
    public static boolean isBaseObject(Object obj) {
        return obj != null && isBaseClass(obj.getClass());
    }

    /**
     * 是否是基础类型，null不是(元素类型无法确定的泛型数组)
     */
    public static boolean isBaseClass(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        // Covers primitives, any CharSequence or Number subtype such as String, StringBuilder or
        // BigDecimal, and exactly the Boolean and Character wrappers. Date and Temporal subtypes
        // such as java.sql.Timestamp and LocalDate are included too; enums are not.
        return clazz.isPrimitive() || CharSequence.class.isAssignableFrom(clazz) || Number.class.isAssignableFrom(clazz)
                || clazz == Boolean.class || clazz == Character.class
                || Date.class.isAssignableFrom(clazz) || Temporal.class.isAssignableFrom(clazz);
    }

    /**
     * 枚举的常量名（按声明顺序）与其字段值，非枚举返回空map
     */
    public static Map<String, List<String>> getEnumFields(Class<?> clazz) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        // A constant with its own body has an anonymous subclass for which isEnum is false, so
        // passing that class also gives an empty map.
        if (clazz == null || !clazz.isEnum()) {
            return result;
        }
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            // Only instance fields are kept, leaving out the constants and compiler-generated
            // members. setAccessible lets private fields be read.
            if (!field.isEnumConstant() && !field.isSynthetic() && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        for (Object constant : clazz.getEnumConstants()) {
            List<String> values = new ArrayList<>();
            for (Field field : fields) {
                try {
                    // Values are turned into strings, so a null field becomes "null". For OK(200,
                    // "ok") with fields code and msg, the entry is OK -> ["200", "ok"], in the
                    // order reflection lists the fields.
                    values.add(String.valueOf(field.get(constant)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            result.put(((Enum<?>) constant).name(), values);
        }
        return result;
    }

    /**
     * 字段名与字段上的注解，父类字段在前
     */
    public static <A extends Annotation> Map<String, A> getFieldAnnotation(Class<?> clazz, Class<A> annotationClass) {
        Map<String, A> result = new LinkedHashMap<>();
        if (clazz == null || clazz == Object.class) {
            return result;
        }
        // Superclass entries are added first. A same-named field in the subclass replaces the
        // annotation but keeps the parent's position in the ordered map.
        result.putAll(getFieldAnnotation(clazz.getSuperclass(), annotationClass));
        for (Field field : clazz.getDeclaredFields()) {
            A annotation = field.getAnnotation(annotationClass);
            if (annotation != null) {
                result.put(field.getName(), annotation);
            }
        }
        return result;
    }
}
