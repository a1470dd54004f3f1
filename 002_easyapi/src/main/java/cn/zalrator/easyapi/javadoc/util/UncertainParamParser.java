/*
 * Infers request and response parameter types for one method by scanning the method's source lines
 * and the class's lines as text, then resolving the expressions it finds to Class objects through
 * CommentTypeUtil and reflection. Instances come only from builder, which sets the class, the
 * method and both line lists once for all later calls. Request lookups find the assignment of a
 * parameter, or of its getter chain, and for a Map type collect the keys read through get calls.
 * Response lookups find the returned variable or a setter argument, and for a Map collect the keys
 * written through put calls. Each result is a MethodParam, or null when no type can be settled.
 */
package cn.zalrator.easyapi.javadoc.util;

import cn.zalrator.easyapi.javadoc.reader.ClassComment;
import cn.zalrator.easyapi.javadoc.reader.MethodComment;
import cn.zalrator.easyapi.logic.creator.MethodParam;
import cn.zalrator.easyapi.util.JsonUtil;
import cn.zalrator.easyapi.util.StringUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 不明确的参数，通过全量函数名称去寻找参数的方法
 * 语句有可能是：path = request.getSession()。所以外部无需考虑这种情况，为了尽可能复用。本类自动按照这种语句进行处理。
 * 不过如果不存在这种情况。本类只会多遍历几次，不会出现逻辑错误。
 */
public class UncertainParamParser {

    /**
     * A private constructor forces every instance through builder, so the null-guards there run
     * before any parsing method.
     */
    private UncertainParamParser(){}

    /**
     * Source lines of the method; every scan for assignments, map put and get calls, setters and
     * return statements reads this list.
     */
    private MethodComment methodComment;
    /**
     * Class-level lines, passed to CommentTypeUtil as its import lines so short type names can be
     * resolved against import and package lines.
     */
    private ClassComment classComment;

    /**
     * Reflection targets: clazz supplies fields and declared methods, and method supplies
     * parameter names and types for findVariableClassByReflection.
     */
    private Method method;
    private Class<?> clazz;

    /**
     * 构造器
     * @param clazz
     * @param method
     * @param classComment
     * @param methodComment
     * @return
     */
    public static UncertainParamParser builder(Class<?> clazz , Method method, ClassComment classComment , MethodComment methodComment){
        UncertainParamParser parser = new UncertainParamParser();
        parser.clazz = clazz;
        parser.method = method;
        parser.classComment = classComment;
        parser.methodComment = methodComment;
        // A missing comment becomes an empty one, and a null or empty line list becomes an
        // immutable empty list, so every scan sees zero lines instead of failing; when a comment
        // object was passed in, setLines changes that caller's object too.
        if (parser.classComment == null){
            parser.classComment = new ClassComment();
        }
        if (parser.methodComment == null){
            parser.methodComment = new MethodComment();
        }
        if (CollectionUtils.isEmpty(parser.classComment.getLines())){
            parser.classComment.setLines(Collections.emptyList());
        }
        if (CollectionUtils.isEmpty(parser.methodComment.getLines())){
            parser.methodComment.setLines(Collections.emptyList());
        }
        return parser;
    }






    //reqest -------------------获取类型对象参数的类名--------------------------------------
        /**
     * 级联对象。request参数名类型通过自动查找源注释和参数的Class对象自动判断
     * @param paramName
     * @return
     */
    public MethodParam parseRequestObj(String paramName){
        //class_level 去除 多重引用 this.var = var2.var3.var4 损失较少，并且很难遇到损失的情况。

        //method_level 不需要查找class级别的变量。 如果var = var2.var3.var5.var6的var2/var3/var5如果引用的是class级别的，则按照class级别的赋值为查找标准。（不支持var3/var5的参考）

        Class<?> parseType = null;          //返回的对象类型
        String variableName = null;
        // Only the first assignment line of paramName counts: if its reference cannot be resolved
        // the method returns null at once and does not try a later assignment.
        for (String line : methodComment.getLines()) {
            if (!CommentStringUtil.isAssignLine(paramName, line)) {
                //不是该参数的赋值行则跳过
                continue;
            }
            //获取 “=”左边的赋值前缀
            MapKeyVal<String> assign = CommentStringUtil.getAssign(line.split("=")[0]);
            // The key from the left side of the assignment is resolved as a reference path, and
            // the val is kept as the variable whose map get calls become children when the type is
            // a Map.
            Class<?> aClass = CommentTypeUtil.findQuoteClass(assign.getKey(), methodComment.getLines(), classComment.getLines() , clazz);
            if (aClass == null) {
                //如果查找到的引用路径为空，则表示无法判断类型。
                return null;
            }
            parseType = aClass;
            variableName = assign.getVal();
            break;
        }
        // No assignment line for paramName was found.
        if (parseType == null){
            return null;
        }
        MethodParam param = new MethodParam();
        param.setParamName(paramName);
        param.setParamType(parseType);
        // Map and any subtype such as HashMap get children; every other type is returned without
        // them.
        if (!Map.class.isAssignableFrom(parseType)){
            //不是Map，则直接返回
            return param;
        }
        //如果是map，则获取变量对map执行get操作的值。
        List<MethodParam> children = getMapGetValByVariableName(variableName);
        param.setChildren(children);
        return param;
    }


    /**
     * 根据变量名称，获取Map的put函数赋值
     * @param mapVariableName
     * @return
     */
    public List<MethodParam> getMapPutValByVariableName(String mapVariableName){
        List<MethodParam> result = new ArrayList<>();
        List<String> lines = methodComment.getLines();
        // An index loop is needed because callArgument gets i + 1 to keep reading a call that
        // spans later lines.
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            MapPutMethodsPreEnum preEnum = MapPutMethodsPreEnum.hasKeyword(mapVariableName,null,line);
            if (preEnum == null){
                continue;
            }
            //获取参数位置
            String params = line.substring(line.indexOf(preEnum.getKeyword())+preEnum.getKeyword().length());
            //去掉右边的)和前后空格
            // The arguments end at the bracket that closes the call, on this or a following line.
            params = CommentStringUtil.callArgument(params, lines, i + 1, 1);
            if (params == null){
                continue;
            }
            params = params.trim();
            String[] split = params.split(",");
            // Fewer than two parts means there is no comma and so no key/value pair; the pair is
            // then cut at the first comma only, so put("k", f(a, b)) gives the key "k" and the
            // whole value f(a, b).
            if (split.length <= 1){
                //map.put()的参数不足，跳过
                continue;
            }
            //以第一个逗号分割键和值
            String splitKey = params.substring(0, params.indexOf(","));
            String splitVal = params.substring(params.indexOf(",") + 1);

            // A quoted key gives its own text; a bare name or a path such as Keys.NAME is read
            // from field values or from the name's assignment line, and a null or empty key drops
            // the entry.
            String key = CommentTypeUtil.getMapKeyName(splitKey, clazz, methodComment.getLines(), classComment.getLines());
            if (StringUtil.isEmpty(key)){
                //key值无法解析，暂时无法实现。
                continue;
            }
            // A single unresolved name still types as String here, so only dotted or call values
            // that cannot be resolved drop their entry.
            Class<?> aClass = CommentTypeUtil.findQuoteClass(splitVal, methodComment.getLines(), classComment.getLines() , clazz);
            if (aClass == null){
                continue;
            }
            MethodParam param = new MethodParam();
            param.setParamName(key);
            param.setParamType(aClass);
            result.add(param);
        }
        return result;
    }

    /**
     * 根据变量名称，获取Map的Get函数赋值
     * @param mapVariableName
     * @return
     */
    public List<MethodParam> getMapGetValByVariableName(String mapVariableName){
        List<MethodParam> result = new ArrayList<>();
        //类型
        String variableName = null;
        List<String> lines = methodComment.getLines();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            //找出这个地方赋值的第一个变量，然后在后续的判断中，如果找到了赋值前缀则记录这个数据得类型，以及key值。


            if (CommentStringUtil.isAssignLine(mapVariableName,line)){
                //是赋值行，获取赋值的第一个变量，即：var = map.get("xxx") ，获取var的值变量。
                MapKeyVal<String> assign = CommentStringUtil.getAssign(line);
                // This assigned variable name is kept across iterations, so get calls on it are
                // also collected on this line and on every later line.
                variableName = assign.getVal();
            }
            //这个是map.get()前缀，用于去除map.get()前的数据。
            String searchKey = null;

            Class<?> val = null;
            // 优先用mapVariableName 查找有关map的操作
            MapGetMethodsPreEnum preEnum = MapGetMethodsPreEnum.hasKeyword(mapVariableName,null,line);
            if (preEnum != null) {
                //前缀
                searchKey = mapVariableName + preEnum.getKeyword();
                //返回值类型
                val = preEnum.getClazz();
            }

            //查找赋值给这个变量的引用
            if (variableName != null){
                // When the line also has a get on that second name, its prefix and type replace
                // the ones found for mapVariableName.
                MapGetMethodsPreEnum varEnum = MapGetMethodsPreEnum.hasKeyword(variableName,null, line);
                if (varEnum != null){
                    searchKey = variableName + varEnum.getKeyword();
                    val = varEnum.getClazz();
                }
            }
            if (searchKey == null){
                //说明当前行没有对应的Map get 相关的操作
                continue;
            }
            // val stays null when the matched get keyword carries no fixed type; the type is then
            // resolved from the left side of this line's "=".
            if (val == null){
                //根据赋值的=左侧变量名，查找对应的类型
                if (!line.contains("=")){
                    //搜索行包含，但是当前行没有=，则是意外操作，忽略
                    continue;
                }
                MapKeyVal<String> assign = CommentStringUtil.getAssign(line.split("=")[0]);
                val = CommentTypeUtil.findQuoteClass(assign.getKey(), methodComment.getLines(), classComment.getLines() , clazz);
            }
            if (val == null){
                //获取不到类型，则跳过
                continue;
            }

            //不为空，则获取=右边的
            String params = line.substring(line.indexOf(searchKey)+searchKey.length());
            //去掉右边的)和前后空格
            // The argument ends at the bracket that closes the call, on this or a following line.
            params = CommentStringUtil.callArgument(params, lines, i + 1, 1);
            if (params == null){
                continue;
            }
            params = params.trim();

            //获取参数中的引用路径执行jsonKey
            String key = CommentTypeUtil.getMapKeyName(params,clazz,methodComment.getLines(),classComment.getLines());
            // A literal key such as get("age") gives age; a constant reference is resolved to its
            // value.
            if (StringUtil.isEmpty(key)){
                //key值无法解析，暂时无法实现。
                continue;
            }
            MethodParam param = new MethodParam();
            param.setParamName(key);
            param.setParamType(val);
            result.add(param);
        }
        return result;
    }

    /**
     * 解析请求参数的map对象
     * @param paramName
     * @return
     */
    public MethodParam parseRequestMap(String paramName){
        //类型是Map，需要获取每个参数的具体数据，即Map在在函数内部get的所有get操作确认的key值以及数据类型
        List<MethodParam> list = getMapGetValByVariableName(paramName);     //获取参数的Map对象get操作的所有参数。
        MethodParam param = new MethodParam();
        param.setParamName(paramName);
        // The type is set to Map.class directly, and the children list is empty when no get calls
        // are found.
        param.setParamType(Map.class);
        param.setChildren(list);
        return param;
    }

    /**
     * 解析请求参数的map对象的具体字段
     * @param paramName 类型
     * @param fieldName 字段
     * @return
     */
    public MethodParam parseRequestMapField(String paramName , String fieldName){
        // The field becomes a getter call: paramName req and fieldName userName give
        // req.getUserName(), which is then scanned like a parameter name; an empty fieldName makes
        // substring throw.
        String start = fieldName.substring(0, 1).toUpperCase();
        return parseRequestMap(paramName + ".get" + start + fieldName.substring(1)+"()");
    }

    /**
     * 级联对象。request参数名类型通过自动查找源注释和参数的Class对象自动判断
     * @param paramName
     * @return
     */
    public MethodParam parseRequestObjField(String paramName , String fieldName){
        // Same getter form as parseRequestMapField, but resolved through parseRequestObj, so the
        // assignment line of that getter call decides the type.
        String start = fieldName.substring(0, 1).toUpperCase();
        return parseRequestObj(paramName + ".get" + start + fieldName.substring(1)+"()");
    }

    //response -----------------------获取响应的数据---------------------------------------
        /**
     * 获取响应对象。返还类型需要通过返还对应的var对象找出赋值。
     * 响应的变量查找通过代码行倒序查找，查找去掉缩紧后，以return开始的行。
     * @return
     */
    public MethodParam parseResponseObj(){
        //注意也包括了响应map

        //是普通对象可有字段，则返回对应的字段的类型
        //是Map，则获取Map的put
        //return xxx() xxx是响应对象
        //推导 xxx() 的类型,首先是remove注释和缩紧发现以return开头的行

        //转为List ，然后通过反转倒叙遍历，因为往往响应变量在下面。
        List<String> lines = JsonUtil.jsonToList(JsonUtil.beanToJson(methodComment.getLines()), String.class);
        Collections.reverse(lines);
        //获取响应的变量的名称
        String returnVariableName = CommentStringUtil.getReturnVariable(lines);
        if (returnVariableName == null){
            return null;
        }
        //查找响应对象的类型
        Class<?> aClass = CommentTypeUtil.findVariableClassByReflection(returnVariableName, clazz, method);
        if (aClass == null){
            //使用反射找不到，就用非反射的方法寻找。
            aClass = CommentTypeUtil.findQuoteClass(returnVariableName, methodComment.getLines(), classComment.getLines() , clazz);
            if (aClass == null){
                return null;
            }
        }
        MethodParam param = new MethodParam();
        param.setParamName(returnVariableName);
        param.setParamType(aClass);
        if (!Map.class.isAssignableFrom(aClass)){
            //参数不为map返回，则直接返回。
            return param;
        }
        //是map对象，则查找map.put()方法，返回得对应字段类型
        List<MethodParam> children = getMapPutValByVariableName(returnVariableName);
        param.setChildren(children);
        return param;
    }

    /**
     * 返回响应Map对象，与响应级联对象相同。
     * @return
     */
    public MethodParam parseResponseMap(){
        // Map and plain responses are handled alike, because parseResponseObj already chooses by
        // type whether to collect put children.
        return parseResponseObj();
    }

    /***
     * 返回响应map的字段，与响应对象的字段相同
     * @param fieldName     字段名
     * @return
     */
    public MethodParam parseResponseMapField(String fieldName){
       // Delegates unchanged, so a Map field is typed through its setter argument like any other
       // field.
       return parseResponseObjField(fieldName);
    }


       //--------------------------------

    /**
     * 返回响应对象的字段
     * @param fieldName
     * @return
     */
    public MethodParam parseResponseObjField(String fieldName){
        //获取响应对象的变量
        List<String> lines = JsonUtil.jsonToList(JsonUtil.beanToJson(methodComment.getLines()), String.class);
        // Reversed so that, among several setters for the same field, the one nearest the end of
        // the method wins.
        Collections.reverse(lines);
        //获取响应的变量的名称
        String returnVariable = CommentStringUtil.getReturnVariable(lines);
        if (StringUtil.isEmpty(returnVariable)){
            return null;
        }
        String params = null;
        //获取return xxx的变量名称后，在其他行寻找set的赋值，只取第一个匹配的语句。
        for (String line : lines) {
            //查找 xxx.setyyy() 的语句，忽略大小写
            String keyword = returnVariable.toUpperCase()+".SET"+fieldName.toUpperCase()+"(";
            // Matching ignores case: with return variable resp and field data the keyword is
            // RESP.SETDATA(, so resp.setData(map); matches and the text after the keyword is
            // map);.
            if (line.toUpperCase().contains(keyword)){
                int index = line.toUpperCase().indexOf(keyword) + keyword.length();
                // indexOf yields this line's own position, since an identical earlier line would
                // also have matched and stopped the loop first.
                params = line.substring(index);
                // The argument ends at the bracket that closes the call, on this line or on the
                // following source lines, which come before it in the reversed list.
                params = CommentStringUtil.callArgument(params, lines, lines.indexOf(line) - 1, -1);
                break;
            }
        }
        // No matching setter line was found, or callArgument found no closing bracket.
        if (params == null){
            return null;
        }
        //获取对应的类型
        Class<?> aClass = CommentTypeUtil.findVariableClassByReflection(params, clazz, method);
        if (aClass == null ){
            aClass = CommentTypeUtil.findQuoteClass(params, methodComment.getLines(),classComment.getLines(), clazz);
        }
        if (aClass == null){
            return null;
        }

        MethodParam param = new MethodParam();
        // The result is named after fieldName, not after the argument expression.
        param.setParamName(fieldName);
        param.setParamType(aClass);

        if (!Map.class.isAssignableFrom(aClass)){
            //参数不为map返回，则直接返回。
            return param;
        }
        //是map对象，则查找map.put()方法，返回得对应字段类型
        List<MethodParam> children = getMapPutValByVariableName(params);
        param.setChildren(children);
        return param;
    }


}
