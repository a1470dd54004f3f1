/*
 * Inspects java.lang.reflect.Type values so fields declared as arrays, collections or generics can
 * be reduced to plain classes. isGeneric sorts a type into plain Class versus ParameterizedType,
 * GenericArrayType, TypeVariable or WildcardType. getOwnerClass and getGenericTypes use that split
 * to recurse through raw types, component types and bounds: the first yields one erased class, the
 * second fills a GenericTypeBind with type-parameter names mapped to bound types.
 * getArrayGenericClass combines isArray, getGenericTypes and getOwnerClass to find an element
 * class, and isBaseArray builds on it. All members are static and keep no state between calls.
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

public class GenericTypeUtil {

    /**
     * 判断一个type是否是数组或者集合
     * @param type 类型
     * @return 是否是数组或者集合
     */
    public static boolean isArray(Type type){
        if (type == null){
            return false;
        }
        if (type instanceof GenericArrayType){  // 泛型数组 E[]
            return true;
        }
        // Same test as instanceof Class; a plain class counts when it is an array or implements
        // Collection, so Map.class gives false.
        if (Class.class.isAssignableFrom(type.getClass())){
            Class typeClass = (Class) type;
            return typeClass.isArray() || Collection.class.isAssignableFrom(typeClass); // 普通数组
        }
        // Generic types are judged by their erased owner, e.g. List<String> gives List and T
        // extends List gives List, both true.
        Class ownerClass = getOwnerClass(type);
        return ownerClass.isArray() || Collection.class.isAssignableFrom(ownerClass);  // List<E>等集合
    }

    /**
     * 取得数组的泛型类型
     * @param type 数组类型
     * @return 数组泛型
     */
    public static Class getArrayGenericClass(Type type){
        // Non-array input returns the runtime class of the Type object itself, e.g. Class for
        // String.class.
        if (!isArray(type)) return type.getClass();
        Class typeClass;
        if (type instanceof GenericArrayType){  // 泛型数组 E[]、List<E>[]，元素类型为成员类型的所有者类型
            // The owner comes from the component type, e.g. List<String>[] gives List and an
            // unbounded E[] gives Object.
            return getOwnerClass(type);
        }
        if (isGeneric(type)){    // 泛型类型 List<E>
            // For List<String> this holds one binding, E to String; a binding count above one
            // means the element type is ambiguous.
            GenericTypeBind binds = getGenericTypes(type);
            if (binds.size() > 1){  // 有超过一个泛型说明这类型无法转化
                return type.getClass();
            }
            // No binding, e.g. T extends List, leaves Object elements as for a raw List.
            if (binds.size() == 0){
                return Object.class;
            }
            Type bindType = binds.get(0);
            // e.g. List<List<String>> or List<T>, whose argument is itself generic, ends here.
            if (isGeneric(bindType)){   // 泛型绑定的类型还是泛型，那么原始泛型参数也无法取得
                return type.getClass();
            }
            // Here the single argument is a plain class, e.g. String for List<String>.
            typeClass = (Class) bindType;
        }else {
            // Arrays give their component type (int[] gives int, int[][] gives int[]); Collection
            // classes give null.
            typeClass  = ((Class) type).getComponentType();
            if (typeClass == null){ // 未声明泛型的原始集合类，没有元素类型
                return Object.class;
            }
        }
        return typeClass;
    }

    /**
     * 判断一个数组是否是基础变量数组
     * @param type 数组类型
     * @return 基础变量？
     */
    public static boolean isBaseArray(Type type){
        // e.g. int[] reduces to int before ObjectUtil.isBaseClass checks it.
        return ObjectUtil.isBaseClass(getArrayGenericClass(type));
    }

    /**
     * 判断是否是一个泛型
     * @param type 类型
     * @return 是否是泛型
     */
    public static boolean isGeneric(Type type){
        if (type == null){
            return false;
        }
        // List<E>,以及Map<String,Integer>
        if (type instanceof ParameterizedType){
            return true;
        }

        // E[]
        if (type instanceof GenericArrayType){
            return true;
        }
        // 类似E extends String这样的声明
        if (type instanceof TypeVariable){
            return true;
        }
        // 类似? extends String这样的声明
        if (type instanceof WildcardType){
            return true;
        }

        // Plain Class objects and any Type implementation not listed above are non-generic.
        return false;
    }

    /**
     * 取得类型实际所有者类型
     * @param type 类型
     * @return 类型所有者
     */
    public static Class getOwnerClass(Type type){
        List<Class> ownerClass = new ArrayList<>();
        getOwnerClass(type,ownerClass);
        // Returns the first collected class, or null when recursion reached no Class.
        if (ownerClass.size() > 0){
            return ownerClass.get(0);
        }
        return null;
    }

    /**
     * 获得一个类型的实际所有者类型
     * @param type 类型
     * @param ownerClass 收集到的所有者类型
     */
    private static void getOwnerClass(Type type, List<Class> ownerClass){
        if (type == null){
            return;
        }
        // A non-generic Type that is not a Class adds nothing here or below.
        if (!isGeneric(type)){
            if (type instanceof Class owner){
                // Only one array level is stripped: String[] gives String, int[][] gives int[].
                if (owner.isArray()){
                    ownerClass.add(owner.getComponentType());
                }else {
                    ownerClass.add(owner);
                }
                return;
            }
        }
        if (type instanceof ParameterizedType){
            // List<E> 等情况,所有者是List
            Type ownerType = ((ParameterizedType) type).getRawType();
            getOwnerClass(ownerType,ownerClass);
        }
        if (type instanceof GenericArrayType){
            // E[] 等情况，所有者是E
            Type ownerType = ((GenericArrayType) type).getGenericComponentType();
            getOwnerClass(ownerType,ownerClass);
        }
        if (type instanceof WildcardType){
            // ? extends String，所有者是String
            Type[] upperBounds = ((WildcardType) type).getUpperBounds();
            if (upperBounds != null && upperBounds.length > 0){
                // Only the first upper bound is followed.
                getOwnerClass(upperBounds[0],ownerClass);
            }
        }
        if (type instanceof TypeVariable){
            // T extends String，所有者是String
            Type[] bounds = ((TypeVariable) type).getBounds();
            if (bounds != null && bounds.length > 0){
                // Only the first bound is followed, e.g. T extends Number & Comparable<T> gives
                // Number.
                getOwnerClass(bounds[0],ownerClass);
            }
        }
    }

    /**
     * 获得泛型类型指定索引位置绑定的类型
     * @param type 泛型类型
     * @param index 索引
     * @return 绑定的类型
     */
    public static Type getGenericTypes(Type type,int index){
        // Collects all bindings first, then lets GenericTypeBind look up the given index.
        GenericTypeBind binds = getGenericTypes(type);
        return binds.get(index);
    }

    /**
     * 获得泛型绑定类
     * @param type 泛型类型
     * @return 泛型绑定类
     */
    public static GenericTypeBind getGenericTypes(Type type){
        GenericTypeBind bind = new GenericTypeBind();
        getGenericTypes(type,bind);
        return bind;
    }

    /**
     * 获得泛型声明的类型
     * @param type 泛型类型
     * @param bind 泛型绑定类
     */
    private static void getGenericTypes(Type type,GenericTypeBind bind){
        if (type == null){
            return;
        }
        if (!isGeneric(type)){
            return;
        }
        if (type instanceof ParameterizedType){  // 例如Map<Map<String,E>,Integer>解析后K为Map<String,E>，V为Integer
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            Class rawType = (Class)(((ParameterizedType) type).getRawType());
            // Bindings are keyed by the raw class's own parameter names, so Map<String,Integer>
            // binds K to String and V to Integer; reflection supplies one argument per parameter.
            TypeVariable[] typeParameters = rawType.getTypeParameters();
            for (int i = 0;i < typeParameters.length;i ++){
                bind.bind(typeParameters[i].getTypeName(),arguments[i]);
            }
            // Arguments are bound whole and not parsed further.
            return;
        }
        if (type instanceof GenericArrayType){   // 例如E[]，继续解析元素类型E
            Type genericType = ((GenericArrayType) type).getGenericComponentType();
            getGenericTypes(genericType, bind);
        }
        if (type instanceof WildcardType){  // 通配符，优先取下界，其次取上界继续解析，都没有时绑定通配符本身
            Type[] bounds = ((WildcardType) type).getLowerBounds();
            // e.g. ? super Integer uses Integer, a plain class that adds no binding; ? extends
            // List<String> binds E to String.
            if (bounds.length == 0){
                bounds = ((WildcardType) type).getUpperBounds();
            }
            if (bounds.length == 0){
                bind.bind(type.getTypeName(),type);
                return;
            }
            getGenericTypes(bounds[0], bind);
        }
        if (type instanceof TypeVariable){    // 泛型声明，例如T extends String，继续解析其边界类型
            Type[] arguments = ((TypeVariable) type).getBounds();
            //暂时不做使用边界类型来校验字段类型的操作
            for (Type argument : arguments) {
                getGenericTypes(argument,bind);
            }
        }

    }
}
