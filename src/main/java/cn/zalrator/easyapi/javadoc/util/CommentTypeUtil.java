package cn.zalrator.easyapi.javadoc.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.core.DefaultParameterNameDiscoverer;

/**
 * 类型查找工具类
 */
public class CommentTypeUtil {


    /**
     * 获取函数的返回类型Class对象。
     * @param methodName 函数名称
     * @param clazz 所在类
     * @return
     */
    public static Class<?> getMethodReturnClass(String methodName , Class<?> clazz){
        //沿父类链循环找出方法的返回类型
        while (clazz != null && !clazz.equals(Object.class)){
            // getDeclaredMethods covers only this class, so the loop climbs superclasses up to
            // Object. Within one class, the first method with the name wins whatever its
            // parameters.
            Method[] methods = clazz.getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().equals(methodName)){
                    return method.getReturnType();
                }
            }
            clazz = clazz.getSuperclass();
        }
       // Null when clazz is null or no class below Object declares the name.
       return null;
    }

    //通过Class对象和字段名称，获取字段的默认值
    public static Object getFieldDefaultValue(Class<?> clazz , String fieldName){
        // Every failure gives null: a missing field, no usable no-arg constructor for an instance
        // field, or a field whose value is null. A static field is read without an instance; an
        // instance field is read from a fresh one, so it shows what initializers and the
        // constructor set.
        try {
            //获取类字段的Field对象
            Field field = clazz.getDeclaredField(fieldName);

            //设置私有字段为可访问状态
            field.setAccessible(true);

            //获取对应字段的默认值
            Object val = field.get(Modifier.isStatic(field.getModifiers()) ? null : clazz.newInstance());
            //还原
            field.setAccessible(false);
            return val;
        }catch (Exception e){

        }
        return null;
    }

    /**
     * 从map.put中，找出不是字符串的键名
     * @param quoteName
     * @param clazz
     * @param sourceLines
     * @param imports
     * @return
     */
    public static String getMapKeyName(String quoteName , Class<?> clazz , List<String> sourceLines , List<String> imports){
        //map.put的key值
        String key = null;
        // Any double quote makes this a literal key; only the quotes and the surrounding spaces
        // are stripped, and its text is returned as it stands.
        if (quoteName.contains("\"")){
            //可能已经是字符串
            return quoteName.replace("\"","").trim();
        }else {
            //是引用对象类型,分割引用的路径
            List<String> nexts = new ArrayList<>(Arrays.asList(quoteName.split("\\.")));
            //获取第一个name
            String className = nexts.get(0);
            // A single name is read as a field of clazz. If reflection gives null, the first
            // source line assigning it is parsed. Example: "String KEY = "userId";" gives userId.
            if (nexts.size() == 1){
                //表示引用的是当前类变量
                Object fieldDefaultValue = CommentTypeUtil.getFieldDefaultValue(clazz, className);
                if (fieldDefaultValue == null){
                    //获取引用的变量的赋值行
                    String s = sourceLines.stream().filter(str -> CommentStringUtil.isAssignLine(className, str)).findFirst().orElse(null);
                    if (s == null){
                        return null;
                    }
                    // Only the text between the first and second '=' is kept.
                    key = s.split("=")[1].replace("\"","").replace(";","").trim();
                }else {
                    key = fieldDefaultValue.toString();
                }
            }else {
                //查找第一个name对应的Class
                Class<?> aClass = findSimpleNameClass(className, clazz, sourceLines, imports);
                if (aClass == null){
                    return null;
                }
                //在 nexts ，移除第一个name，获取剩余的name
                nexts.remove(0);
                for (String next : nexts) {
                    Object fieldDefaultValue = CommentTypeUtil.getFieldDefaultValue(aClass, next);
                    if (fieldDefaultValue == null){
                        return null;
                    }
                    key = fieldDefaultValue.toString();
                }
            }
        }
        if (key != null){
            // Brackets, semicolons, commas and dots are removed from a key read from a constant.
            key = key.replace("(", "").replace(")", "").replace(";", "").replace(",","").replace(".","").trim();
        }
        return key;
    }


    /**
     * 根据简单类名称，查找全限定类名的Class对象
     */
    public static Class<?> findSimpleNameClass(String className , Class<?> clazz , List<String> sourceLines , List<String> imports){
        // Resolution order: declared type in the source lines, imports, same package, field of
        // clazz, primitive or wrapper name, boolean literal, numeric literal. Null if all fail.
        String packageName = null;
        String importName = null;
        //先根据源代码行查找该变量的类信息，再依次使用import、包名和反射尝试性查找
        //第一步：根据省略包名的类名，在源代码中查找变量声明行，提取源类型。

        //循环所有代码行，找到使用到className，然后找出className对应的源类型。
        for (String sourceLine : sourceLines) {
            // className is rewritten on each matching declaration, so later lines are tested
            // against the new name and the last match wins.
            if (!CommentStringUtil.isVariableLine(className, sourceLine)){
                continue;
            }
            if (!sourceLine.contains(";")){
                continue;
            }
            //源类型
            String pre = null;
            if (sourceLine.contains("=")){
                pre = sourceLine.substring(0,sourceLine.indexOf("=")).replace("final","").trim();
            }else {
                pre = sourceLine.replace(";","").replace("final","").trim();
            }
            if (!CommentStringUtil.isVariableLine(className, pre)){
                continue;
            }
            // Cuts from the first '<' to the last '>'. Example: "Map<String, Object> params"
            // becomes "Map params", then className becomes "Map".
            if (pre.contains("<") && pre.contains(">")){
                pre = pre.substring(0, pre.indexOf("<")) + pre.substring(pre.lastIndexOf(">")+1);
            }
            // Only a plain two-token "Type name" form counts; other shapes leave className
            // unchanged.
            if (pre.split(" ").length == 2 && pre.split(" ")[1].equals(className)){
                className = pre.split(" ")[0];
            }
        }


        //第二步：尝试在 import 中查找该类的全限定类名。
        for (String anImport : imports) {
            // The imports list may also hold the package line; the scan stops at the first import
            // whose text ends with "." and className.
            String str = anImport.trim().replace(";", "");
            if (str.startsWith("package")){
                // 7 is the length of "package".
                packageName = str.substring(str.indexOf("package")+7).trim();
            }
            if (anImport.trim().startsWith("import")){
                if (anImport.replace(";","").trim().endsWith("." + className)){
                    importName = anImport.replace("import","").replace(";","").trim();
                    break;
                }
            }
        }
        //如果import存在全限定类名，直接拿去查找
        if (importName != null){
            try {
                return Class.forName(importName);
            } catch (ClassNotFoundException ignored) {
            }
        }

        //如果存在包名，则直接拼接Class对象的上包名返回。
        if (packageName != null){
            // Also reached when the import name could not be loaded.
            try {
                return Class.forName(packageName + "." + className);
            } catch (ClassNotFoundException ignored) {
            }
        }

        //第四步：根据类的字段名称，尝试性获取对应的类名。
        try {
            // className may still be a variable name here, so a field of clazz with that name
            // gives its declared type.
            return clazz.getDeclaredField(className).getType();
        } catch (Exception ignored) {

        }
        //第五步：尝试性匹配类名所代表的的类
        Class<?> type = BaseClassEnum.getType(className);
        if (type != null){
            return type;
        }
        // Literals: true and false give Boolean, and anything Double.valueOf accepts gives Double,
        // so "10" also resolves to Double.
        if (className.equals("true") || className.equals("false")){
            return Boolean.class;
        }

        try {
            //尝试按数字解析
            Double.valueOf(className);
            return Double.class;
        }catch (NumberFormatException ignored){

        }
        return null;
    }


    /**
     * 使用反射，通过变量名称，获取Class对象
     * @param variableName
     * @param clazz
     * @return
     */
    public static Class<?> findVariableClassByReflection(String variableName , Class<?> clazz , Method method){

        //通过反射查找变量名对应的Class对象
        try {
            // A field of clazz takes precedence over a method parameter with the same name.
            return clazz.getDeclaredField(variableName).getType();
        }catch (NoSuchFieldException e){
            //如果是方法，则获取方法的参数名称，然后在通过下标对应
            //通过spring工具类
            // Null when parameter names cannot be discovered for this method.
            String[] parameterNames = new DefaultParameterNameDiscoverer().getParameterNames(method);
            if (parameterNames == null){
                return null;
            }
            for (int i = 0; i < parameterNames.length; i++) {
                if (parameterNames[i].equals(variableName)){
                    // Discovered names and getParameters() share the same index order.
                    return method.getParameters()[i].getType();
                }
            }
            return null;
        }

    }

    /**
     * 使用注释查找变量类型
     * @param variableName
     * @param sourceLines
     * @param importLines
     * @return
     */
    public Class<?> findVariableClassByComment(String variableName , List<String> sourceLines , List<String> importLines){

        //TODO 通过注释和增加参数查找变量类型

        return null;
    }


    /**
     * 查找函数引用的类型
     * @param quoteName 完整的引用路径
     * @param sourceLines 源代码的注释
     * @param importLines 源代码的导包
     * @return
     */
    public static Class<?> findQuoteClass(String quoteName , List<String> sourceLines , List<String> importLines , Class<?> clazz){

        // Only the first segment sets the start type; the rest are walked as fields or calls.
        // Example: "user.getAddress().city" gives user, getAddress(), city.
        String[] split = quoteName.split("\\.");
        String quote = split[0];
        //声明返回值
        Class<?> quoteClass = null;
        // "new User()" is reduced to the class name User.
        if (quote.trim().startsWith("new ") && quote.contains("(")){
            //是new 对象，则转为对象
           String newStr = quote.replace("new","").trim();
            quote = newStr.substring(0,newStr.indexOf("("));
        }
        if (quote.contains("(") || quote.contains(")")){
            //quote是函数，通过函数名称获取对应的返回值类型，不支持参数函数重载的情况，所以只能查找第一个找到的函数返回类型
            String methodName = quote.substring(0 , quote.indexOf("("));
            quoteClass = CommentTypeUtil.getMethodReturnClass(methodName, clazz);
        }else {
            //quote是变量名或类名
            quoteClass = CommentTypeUtil.findSimpleNameClass(quote, clazz,sourceLines, importLines);
            // A bare name that cannot be resolved defaults to String; with more segments, an
            // unresolved start gives null.
            if (split.length == 1){
                //没有后续引用时，找不到类型则默认为String
                if (quoteClass == null){
                    quoteClass = String.class;
                }
                return quoteClass;
            }
            if (quoteClass == null){
                return null;
            }
        }
        //依次根据当前quoteClass解析后续的字段或函数调用
        List<String> methods = new ArrayList<>(Arrays.asList(split));
        methods.remove(0);
        for (String method : methods) {
            // Field lookups see only fields declared on that exact class. A null type from a call
            // step makes the next field step fail into the catch, and the next call step return
            // null.
            if (!method.contains("(")){
                //如果不是函数调用，则查找字段的类型
                try {
                    quoteClass = quoteClass.getDeclaredField(method).getType();
                }catch (Exception e){
                    return null;
                }

            }else {
                //如果是函数调用，则查找对应函数的返回值类型
                String methodName = method.substring(0 , method.indexOf("("));
                quoteClass = CommentTypeUtil.getMethodReturnClass(methodName, quoteClass);
            }
        }
        return quoteClass;
    }
}
