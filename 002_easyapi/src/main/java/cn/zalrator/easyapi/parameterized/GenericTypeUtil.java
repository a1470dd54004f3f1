/*
 * Classifies java.lang.reflect types and extracts what they carry. isArray and isBaseArray judge
 * arrays and collections. getOwnerClass reduces a type to one concrete class. getGenericTypes
 * collects type arguments into a GenericTypeBind keyed by parameter name. getArrayGenericClass
 * combines them: isArray acts as the gate, getOwnerClass handles generic arrays, and the single
 * binding from getGenericTypes handles parameterized collections. Both collectors recurse through
 * raw types, array components, wildcard bounds and variable bounds, filling one list or bind
 * object per public call, and nothing is kept between calls.
 */
package cn.zalrator.easyapi.parameterized;

import cn.zalrator.easyapi.util.ObjectUtil;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 泛型工具类
 *
 */
public class GenericTypeUtil {

    /**
     * 是否是数组类型 type 的包含范围{@link GenericArrayType}，
     * {@link Class }中的 {@code Array} 或 {@code Collection }子类
     *
     * @param type 判断类型
     * @return 如果是 Array或Collection类型返回 true , 其他返回false
     */
    public static boolean isArray(Type type) {
        if (type == null) {
            return false;
        }
        if (type instanceof GenericArrayType) {
            return true;
        }
        // Every Class is a Type, so plain classes land here and count when they are Java arrays or
        // any Collection subtype, e.g. int[] or ArrayList.
        if (Class.class.isAssignableFrom(type.getClass())) {
            Class typeClass = ((Class) type);
            return typeClass.isArray() || Collection.class.isAssignableFrom(typeClass);
        }
        // Remaining forms are judged by their owner class, e.g. List<String> by List, or T extends
        // Set<X> by its first bound Set.
        Class ownerClass = getOwnerClass(type);
        return ownerClass.isArray() || Collection.class.isAssignableFrom(ownerClass);
    }

    /**
     * 获取数组类中存储的范型类型
     *
     * @param type type目标类型
     * @return 数组元素的类型，非数组或无法解析时返回 type 的 Class 对象
     */
    public static Class getArrayGenericClass(Type type) {
        if (!isArray(type)) {
            return type.getClass();
        }
        Class typeClass;
        // A generic array, e.g. E[] or List<E>[], holds elements of its component's owner class.
        if (type instanceof GenericArrayType) {
            return getOwnerClass(type);
        }
        // Parameterized collections, wildcards and variables use their type argument, e.g.
        // List<String> binds E to String and returns String.class.
        if (isGeneric(type)) {
            GenericTypeBind binds = getGenericTypes(type);
            // Several bindings cannot name one element class, so the Type object's own runtime
            // class is returned, as in the non-array case.
            if (binds.size() > 1) {
                return type.getClass();
            }
            // No binding, e.g. T extends List, leaves Object elements as for a raw List.
            if (binds.size() == 0) {
                return Object.class;
            }
            Type bindType = binds.get(0);
            // 如果是范型类型，这里就不再处理
            if (isGeneric(bindType)) {
                return type.getClass();
            }
            typeClass = (Class) bindType;
        } else {
            // For raw classes, String[] gives String and int[] gives int; a raw collection such as
            // ArrayList has no component type and falls to Object.
            typeClass = ((Class) type).getComponentType();
            if (typeClass == null) {
                return Object.class;
            }
        }
        return typeClass;
    }

    /**
     * 判断数组范型的类型是否是基础类型
     *
     * @param type 目标type
     * @return 是返回true
     */
    public static boolean isBaseArray(Type type) {
        return ObjectUtil.isBaseClass(getArrayGenericClass(type));
    }

    /**
     * 是否是泛型类型
     *
     * @param type 判断类型
     * @return 如果是 泛型类型返回true, 其他返回false
     */
    public static boolean isGeneric(Type type) {
        if (type == null) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            return true;
        }
        if (type instanceof GenericArrayType) {
            return true;
        }
        if (type instanceof TypeVariable) {
            return true;
        }
        if (type instanceof WildcardType) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前type的持有者类型
     *
     * @param type type
     * @return 返回通过 type 计算出的持有者类型
     */
    public static Class getOwnerClass(Type type) {
        // Collects through the private overload and takes the first entry; null input, or a form
        // the overload does not recognise, gives null.
        List<Class> ownerClass = new ArrayList<>();
        getOwnerClass(type, ownerClass);
        if (ownerClass.size() > 0) {
            return ownerClass.get(0);
        }
        return null;
    }

    /**
     * 获取持有者类型数据集
     *
     * @param type       type
     * @param ownerClass 持有者集合数据
     */
    private static void getOwnerClass(Type type, List<Class> ownerClass) {
        if (type == null) {
            return;
        }
        if (!isGeneric(type) && type instanceof Class) {
            Class owner = ((Class) type);
            if (owner.isArray()) {
                // Only one array level is stripped: int[] gives int, String[][] gives String[].
                ownerClass.add(owner.getComponentType());
            } else {
                ownerClass.add(owner);
            }
            return;
        }
        if (type instanceof ParameterizedType) {
            Type ownerType = ((ParameterizedType) type).getRawType();
            getOwnerClass(ownerType, ownerClass);
        }
        if (type instanceof GenericArrayType) {
            Type ownerType = ((GenericArrayType) type).getGenericComponentType();
            getOwnerClass(ownerType, ownerClass);
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound is followed, so ? extends Number gives Number, while ?
            // super Integer gives its upper bound Object.
            Type[] upperBounds = ((WildcardType) type).getUpperBounds();
            if (upperBounds != null && upperBounds.length > 0) {
                getOwnerClass(upperBounds[0], ownerClass);
            }
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable) type).getBounds();
            if (bounds != null && bounds.length > 0) {
                getOwnerClass(bounds[0], ownerClass);
            }
        }
    }

    /**
     * 获取泛型 type 中包含的泛型类型
     *
     * @param type  目标type
     * @param index 获取第 index 个泛型
     * @return 返回第 index 个泛型type
     */
    public static Type getGenericTypes(Type type, int index) {
        GenericTypeBind binds = getGenericTypes(type);
        // Indexes follow binding order; an index past the last binding returns null, as
        // GenericTypeBind.get does.
        return binds.get(index);
    }

    /**
     * 获取泛型 type 中包含的泛型类型
     *
     * @param type 目标type
     * @return 返回泛型type列表
     */
    public static GenericTypeBind getGenericTypes(Type type) {
        GenericTypeBind bind = new GenericTypeBind();
        getGenericTypes(type, bind);
        return bind;
    }

    /**
     * 通过 type, 获取所有的泛型type
     *
     * @param type type
     * @param bind 泛型绑定数据
     */
    private static void getGenericTypes(Type type, GenericTypeBind bind) {
        if (type == null) {
            return;
        }
        if (!isGeneric(type)) {
            return;
        }
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            Class rawType = (Class) ((ParameterizedType) type).getRawType();
            // Pairs each declared parameter of the raw class with its actual argument by position,
            // e.g. Map<String, List<Integer>> binds K to String and V to List<Integer>; nested
            // arguments are not expanded further.
            TypeVariable[] typeParameters = rawType.getTypeParameters();
            for (int i = 0; i < typeParameters.length; i++) {
                bind.bind(typeParameters[i].getTypeName(), arguments[i]);
            }
            return;
        }
        if (type instanceof GenericArrayType) {
            GenericArrayType arrayType = (GenericArrayType) type;
            Type genericType = arrayType.getGenericComponentType();
            getGenericTypes(genericType, bind);
        }
        if (type instanceof WildcardType) {
            // Lower bounds are tried first, e.g. ? super List<String> binds E to String. Upper
            // bounds are used only when there are no lower bounds, and just the first bound is
            // followed.
            Type[] bounds = ((WildcardType) type).getLowerBounds();
            if (bounds.length == 0) {
                bounds = ((WildcardType) type).getUpperBounds();
            }
            if (bounds.length == 0) {
                // A wildcard with no bounds at all is bound to itself under its own name.
                bind.bind(type.getTypeName(), type);
                return;
            }
            getGenericTypes(bounds[0], bind);
        }
        if (type instanceof TypeVariable) {
            Type[] arguments = ((TypeVariable) type).getBounds();
            // Every bound is visited. A name bound again by a later bound replaces the earlier
            // entry, since GenericTypeBind.bind removes it first.
            for (Type argument : arguments) {
                getGenericTypes(argument, bind);
            }
        }
    }

}
