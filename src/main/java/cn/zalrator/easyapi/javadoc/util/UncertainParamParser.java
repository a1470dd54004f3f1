/*
 * Infers request and response types for one method by reading the source text lines held in its
 * method comment, together with the class comment lines, the declaring class and the reflected
 * method. The builder swaps null comments or empty line lists for empty ones, so every parse
 * method can iterate lines directly. Request parsing finds where a parameter is assigned, then
 * collects map keys read through get-style calls. Response parsing finds the returned variable by
 * scanning the lines last-first, resolves its class by reflection and then by the lines, and
 * collects map keys written through put-style calls. Results are MethodParam trees whose children
 * are map keys.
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

public class UncertainParamParser {

    private MethodComment methodComment;
    private ClassComment classComment;
    private Method method;
    private Class<?> clazz;


    /**
     * Private so instances come only from builder, which guarantees both comments and their line
     * lists are non-null.
     */
    private UncertainParamParser() {
    }

    public static UncertainParamParser builder(Class<?> clazz, Method method, ClassComment classComment, MethodComment methodComment) {
        UncertainParamParser uncertainParamParser = new UncertainParamParser();
        uncertainParamParser.clazz = clazz;
        uncertainParamParser.method = method;
        uncertainParamParser.classComment = classComment;
        uncertainParamParser.methodComment = methodComment;
        if (uncertainParamParser.classComment == null) {
            uncertainParamParser.classComment = new ClassComment();
        }
        if (uncertainParamParser.methodComment == null) {
            uncertainParamParser.methodComment = new MethodComment();
        }
        // setLines is called on the caller's own comment objects, so an empty line list there is
        // replaced by an immutable empty list that later callers also see.
        if (CollectionUtils.isEmpty(uncertainParamParser.classComment.getLines())) {
            uncertainParamParser.classComment.setLines(Collections.emptyList());
        }
        if (CollectionUtils.isEmpty(uncertainParamParser.methodComment.getLines())) {
            uncertainParamParser.methodComment.setLines(Collections.emptyList());
        }
        return uncertainParamParser;
    }


    /**
     * Only the first assignment line for paramName counts: the declared type on the left of its
     * first '=' is resolved, and if that fails the method returns null rather than trying later
     * lines. For a Map type, the assigned variable name is passed on to collect the keys read from
     * it.
     */
    public MethodParam parseRequestObj(String paramName) {
        Class<?> parseType = null;
        String variableName = null;
        for (String s : this.methodComment.getLines()) {
            if (!CommentStringUtil.isAssignLine(paramName, s)) {
                continue;
            }
            MapKeyVal<String> assign = CommentStringUtil.getAssign(s.split("=")[0]);
            Class<?> aClass = CommentTypeUtil.findQuoteClass(assign.getKey(), this.methodComment.getLines(), this.classComment.getLines(), this.clazz);
            if (aClass == null) {
                return null;
            }
            parseType = aClass;
            variableName = assign.getVal();
            break;
        }
        if (parseType == null) {
            return null;
        }
        MethodParam param = new MethodParam();
        param.setParamName(paramName);
        param.setParamType(parseType);
        if (Map.class.isAssignableFrom(parseType)) {
            List<MethodParam> children = getMapGetValByVariableName(variableName);
            param.setChildren(children);
        }
        return param;
    }

    /**
     * Collects one child per put-style call on mapVariableName, naming it by the key and typing it
     * by the value expression; lines whose key or value type cannot be resolved are left out.
     */
    public List<MethodParam> getMapPutValByVariableName(String mapVariableName) {
        List<MethodParam> result = new ArrayList<>();
        List<String> lines = this.methodComment.getLines();
        for (int i = 0; i < lines.size(); i++) {
            String s = lines.get(i);
            MapPutMethodsPreEnum mapPutMethodsPreEnum = MapPutMethodsPreEnum.hasKeyword(mapVariableName, null, s);
            if (mapPutMethodsPreEnum == null) {
                continue;
            }
            String params = s.substring(s.indexOf(mapPutMethodsPreEnum.getKeyword()) + mapPutMethodsPreEnum.getKeyword().length());
            // The arguments end at the bracket that closes the call, on this or a following line.
            params = CommentStringUtil.callArgument(params, lines, i + 1, 1);
            if (params == null) {
                continue;
            }
            params = params.trim();
            String[] split = params.split(",");
            // A call with no comma in its arguments has no key/value pair and is skipped.
            if(split.length<=1){
                continue;
            }
            // The split is at the first comma only: for map.put("id", userId) the key text is "id"
            // in quotes and the value text is userId.
            String splitKey = params.substring(0, params.indexOf(","));
            String splitVal = params.substring(params.indexOf(",") + 1).trim();
            String key = CommentTypeUtil.getMapKeyName(splitKey, this.clazz, this.methodComment.getLines(), this.classComment.getLines());
            if (StringUtil.isEmpty(key)) {
                continue;
            }
            Class<?> aClass = CommentTypeUtil.findQuoteClass(splitVal, this.methodComment.getLines(), this.classComment.getLines(), this.clazz);
            if (aClass == null) {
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
     * Collects one child per get-style call, either on mapVariableName itself or on the variable
     * most recently assigned from it, so a map handed to a local variable is still followed.
     */
    public List<MethodParam> getMapGetValByVariableName(String mapVariableName) {
        List<MethodParam> result = new ArrayList<>();
        String variableName = null;
        List<String> lines = this.methodComment.getLines();
        for (int i = 0; i < lines.size(); i++) {
            String s = lines.get(i);
            // The alias is updated before the checks below, so a get-style call on the same line
            // already uses it.
            if (CommentStringUtil.isAssignLine(mapVariableName, s)) {
                MapKeyVal<String> assign = CommentStringUtil.getAssign(s);
                variableName = assign.getVal();
            }

            String searchKey = null;
            Class<?> val = null;
            MapGetMethodsPreEnum mapGetMethodsPreEnum = MapGetMethodsPreEnum.hasKeyword(mapVariableName, null, s);
            if (mapGetMethodsPreEnum != null) {
                searchKey = mapVariableName + mapGetMethodsPreEnum.getKeyword();
                val = mapGetMethodsPreEnum.getClazz();
            }
            // When both names match on one line, the alias match wins because it is applied last.
            if (variableName != null) {
                MapGetMethodsPreEnum variableNameMapGetMethodsPreEnum = MapGetMethodsPreEnum.hasKeyword(variableName, null, s);
                if (variableNameMapGetMethodsPreEnum != null) {
                    searchKey = variableName + variableNameMapGetMethodsPreEnum.getKeyword();
                    val = variableNameMapGetMethodsPreEnum.getClazz();
                }
            }
            if (searchKey == null) {
                continue;
            }
            // If the get keyword carries no type of its own, the line must be an assignment and
            // the declared type on its left side is used instead.
            if (val == null) {
                if (!s.contains("=")) {
                    continue;
                }
                MapKeyVal<String> assign = CommentStringUtil.getAssign(s.split("=")[0]);
                val = CommentTypeUtil.findQuoteClass(assign.getKey(), this.methodComment.getLines(), this.classComment.getLines(), this.clazz);
            }
            if (val == null) {
                continue;
            }
            // The argument is taken from just after the first occurrence of the variable name
            // followed by the keyword.
            String params = s.substring(s.indexOf(searchKey) + searchKey.length());
            // The argument ends at the bracket that closes the call, on this or a following line.
            params = CommentStringUtil.callArgument(params, lines, i + 1, 1);
            if (params == null) {
                continue;
            }
            params = params.trim();
            String key = CommentTypeUtil.getMapKeyName(params, this.clazz, this.methodComment.getLines(), this.classComment.getLines());
            if (StringUtil.isEmpty(key)) {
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
     * Always returns a Map parameter, with an empty child list when no get-style calls are found.
     */
    public MethodParam parseRequestMap(String paramName) {
        List<MethodParam> list = this.getMapGetValByVariableName(paramName);
        MethodParam param = new MethodParam();
        param.setParamName(paramName);
        param.setParamType(Map.class);
        param.setChildren(list);
        return param;
    }

    /**
     * fieldName must be non-empty or substring throws; for paramName req and field name the lines
     * are searched for req.getName().
     */
    public MethodParam parseRequestMapField(String paramName, String fieldName) {
        String start = fieldName.substring(0, 1).toUpperCase();
        return parseRequestMap(paramName + ".get" + start + fieldName.substring(1) + "()");
    }

    /**
     * Builds the same getter-call text as parseRequestMapField but resolves it as an assigned
     * object instead of a map.
     */
    public MethodParam parseRequestObjField(String paramName, String fieldName) {
        String start = fieldName.substring(0, 1).toUpperCase();
        return parseRequestObj(paramName + ".get" + start + fieldName.substring(1) + "()");
    }

    /**
     * The JSON round trip gives a separate copy of the lines, so reversing it leaves the comment's
     * own list in source order for the later lookups.
     */
    public MethodParam parseResponseObj() {
        List<String> lines = JsonUtil.jsonToList(JsonUtil.beanToJson(this.methodComment.getLines()), String.class);
        Collections.reverse(lines);
        String returnVariableName = CommentStringUtil.getReturnVariable(lines);
        if (StringUtil.isEmpty(returnVariableName)) {
            return null;
        }
        Class<?> aClass = CommentTypeUtil.findVariableClassByReflection(returnVariableName, this.clazz, this.method);
        //在反射类中找不到,在注释中找
        if (aClass == null) {
            aClass = CommentTypeUtil.findQuoteClass(returnVariableName, this.methodComment.getLines(), this.classComment.getLines(), this.clazz);
            if (aClass == null) {
                return null;
            }
        }
        MethodParam param = new MethodParam();
        param.setParamName(returnVariableName);
        param.setParamType(aClass);
        // Keys come from put-style calls on the returned variable, since a response map is filled
        // rather than read.
        if (Map.class.isAssignableFrom(aClass)) {
            List<MethodParam> children = getMapPutValByVariableName(returnVariableName);
            param.setChildren(children);
        }
        return param;
    }

    /**
     * Same result as parseResponseObj; maps and objects share one path.
     */
    public MethodParam parseResponseMap() {
        return parseResponseObj();
    }

    public MethodParam parseResponseMapField(String fieldName) {
        return parseResponseObjField(fieldName);
    }

    /**
     * Finds the last setter call for fieldName on the returned variable in source order, because
     * the lines are reversed and the loop stops at the first match, then types the field from the
     * setter's argument.
     */
    public MethodParam parseResponseObjField(String fieldName) {
        List<String> lines = JsonUtil.jsonToList(JsonUtil.beanToJson(this.methodComment.getLines()), String.class);
        Collections.reverse(lines);
        String returnVariable = CommentStringUtil.getReturnVariable(lines);
        if (StringUtil.isEmpty(returnVariable)) {
            return null;
        }
        String params = null;
        for (String s : lines) {
            // Matching ignores case: for return variable "result" and field "name" the keyword is
            // "RESULT.SETNAME(". The index found in the upper-cased line is then applied to the
            // original line, and the argument ends at the bracket that closes the call, on this
            // line or on the following source lines, which come before it in the reversed list.
            String keyword = returnVariable.toUpperCase() + ".SET" + fieldName.toUpperCase() + "(";
            if (s.toUpperCase().contains(keyword)) {
                int index = s.toUpperCase().indexOf(keyword) + keyword.length();
                params = s.substring(index);
                // lines.indexOf(s) returns this entry: any earlier equal string would also have
                // contained the keyword and stopped the loop.
                params = CommentStringUtil.callArgument(params, lines, lines.indexOf(s) - 1, -1);
                break;
            }
        }
        if (params == null) {
            return null;
        }
        // The argument expression is tried first as a variable known through reflection, then as a
        // reference in the comment lines.
        Class<?> aClass = CommentTypeUtil.findVariableClassByReflection(params, this.clazz, this.method);
        if (aClass == null) {
            aClass = CommentTypeUtil.findQuoteClass(params, this.methodComment.getLines(), this.classComment.getLines(), this.clazz);
        }
        if (aClass == null) {
            return null;
        }
        MethodParam param = new MethodParam();
        param.setParamName(fieldName);
        param.setParamType(aClass);
        // For a map argument, its keys come from put-style calls on the argument text itself, so
        // this only finds them when the argument is a plain variable name.
        if (Map.class.isAssignableFrom(aClass)) {
            List<MethodParam> children = getMapPutValByVariableName(params);
            param.setChildren(children);
        }
        return param;
    }


}
