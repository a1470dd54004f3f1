/*
 * Checks a JSON request value against documented parameter definitions keyed by name. It returns
 * null when the value fits, or a ConditionResult describing the first mismatch. alike parses the
 * value and dispatches to checkObject, checkArray or checkConst. checkObject and checkArray call
 * alike again for nested objects and arrays, serializing the nested value back to JSON first. An
 * array definition is a single entry under the key "_null". Several checks read only the first map
 * entry, so the map's iteration order decides which definition is used.
 */
package cn.zalrator.easyapi.logic.condition;

import cn.zalrator.easyapi.entity.common.DocParamEntity;
import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.util.JsonUtil;
import cn.zalrator.easyapi.util.ObjectUtil;
import cn.zalrator.easyapi.util.StringUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 参数类型匹配情况判断工具类
 */
public class ConditionUtil {

    /**
     * 判断checkVal参数值是否在params参数定义中
     * @param params 参数定义
     * @param checkVal 需要校验的json字符串
     * @return ConditionResult：校验结果code对象，若校验通过则返回null否则返回校验结果情况
     */
    public static ConditionResult alike(Map<String, DocParamEntity> params, String checkVal){

        // 判断当前参数是否出现在了文档中
        if(checkVal == null){

            // 空的情况下可能为无参或文档中未找到
            if(params.size() == 0){
                // 无参情况要特殊区分
                return null;
            }
            ConditionResult result = new ConditionResult();
            // Only the first documented name is reported as missing, even when several definitions
            // exist.
            result.setName(params.keySet().iterator().next());
            result.setDescription("缺少参数");
            result.setWith("接口文档定义未找到该参数");
            return result;
        }

        
        // 无参
        if(params.isEmpty()){
            // Reached only with a non-null value, so a missing value with no definitions has
            // already returned null above.
            ConditionResult result = new ConditionResult();
            result.setDescription("未知参数");
            result.setWith("接口文档定义为无参");
            return result;
        }

        JSONObject obj;
        JSONArray array;
        // Parsing goes object, then array, then plain value. Each step runs only when the previous
        // one throws JSONException, so a non-JSON string ends up in checkConst. An empty string or
        // the literal null parses to no object and is checked as an empty object.
        try {
            // 尝试解析为对象
            obj  = JSONObject.parseObject(checkVal);
            // 进行单对象匹配
            return checkObject(params,obj == null ? new JSONObject() : obj);
        }catch (JSONException e){
            try {
                array = JSONObject.parseArray(checkVal);
                // 进行多数组匹配
                return checkArray(params,array);
            }catch (JSONException e1){
                // 基础类型
                return checkConst(params,checkVal);
            }
        }
    }

    /**
     * 数组类型参数判断
     */
    private static ConditionResult checkArray(Map<String, DocParamEntity> params, JSONArray array){

        // Only the first definition is inspected. Missing, non-collection or empty children mean
        // no element definitions exist, and any array is accepted.
        Object ch = params.entrySet().iterator().next().getValue().getChildren();
        if(ch == null || !Collection.class.isAssignableFrom(ch.getClass())){
            // 文档定义数组为空可能就不写了
            return null;
        }else if(((Collection) ch).size() == 0){
            // 文档定义数组为空可能就不写了
            return null;
        }
        // Without the "_null" key the definitions describe a named object or value, not an array.
        if(!params.containsKey("_null")){
            // 是个数组
            ConditionResult result = new ConditionResult();
            result.setName(params.keySet().iterator().next());
            result.setDescription("参数类型不匹配");
            result.setWith("接口文档定义参数类型不匹配");
            return result;
        }
        DocParamEntity value = params.entrySet().iterator().next().getValue();
        // An empty array is accepted when the definition is optional; a required one falls through
        // to the checks below.
        if(array.isEmpty() && value.getRequired() == 0){
            return null;
        }
        DocParamEntity entity = params.entrySet().iterator().next().getValue();
        JavaType javaType = JavaType.getType(entity.getJavaType());

        if(javaType != JavaType.ArrayObject && javaType != JavaType.Array){
            ConditionResult result = new ConditionResult();
            result.setName(entity.getName());
            result.setDescription("参数非数组类型");
            result.setWith("接口文档定义非数组类型");
            return result;
        }
        // A required array needs at least one element.
        if(array.isEmpty()){
            ConditionResult result = new ConditionResult();
            result.setName(entity.getName());
            result.setDescription("缺少参数");
            result.setWith("接口文档定义未找到该参数");
            return result;
        }
        // Only the first element is validated. In [1,"x"], for example, "x" is never checked.
        Object obj = array.get(0);
        

        // Duplicate names keep the first definition. The LinkedHashMap keeps documented order, so
        // later first-entry checks see the first documented child.
        Map<String,DocParamEntity> children = entity.getChildren().stream().collect(Collectors.toMap(DocParamEntity::getName, child -> child, (a, b) -> a, LinkedHashMap::new));
        // A plain element value is compared as it is; any other element is serialized back to
        // JSON so alike can parse it as an object or array again.
        return ObjectUtil.isBaseObject(obj) ? checkConst(children, obj) : alike(children,JsonUtil.beanToJson(obj));
    }

    /**
     * 单对象参数判断
     */
    private static ConditionResult checkObject(Map<String, DocParamEntity> params, JSONObject object){
        
        // An object sent where an array ("_null") is documented is a type mismatch.
        if(params.containsKey("_null")){
            // 不是个普通对象
            ConditionResult result = new ConditionResult();
            result.setName(params.keySet().iterator().next());
            result.setDescription("参数类型不匹配");
            result.setWith("接口文档定义参数类型不匹配");
            return result;
        }
        
        
        
        Iterator<Map.Entry<String, DocParamEntity>> iterator = params.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<String, DocParamEntity> next = iterator.next();
            String key = next.getKey();

            // 序列化以保证不影响原数据
            DocParamEntity value = JsonUtil.jsonToBean(JsonUtil.beanToJson(next.getValue()), DocParamEntity.class);
            // 获取出来的 value 校验器对应的参数对象
            Object checkVal = object.get(key);

            // A key that is absent or set to JSON null counts as missing, and that is an error
            // only for required definitions.
            if(checkVal == null){
                if(value.getRequired() == 0){
                    // 非必须参数，跳过即可
                    continue;
                }
                ConditionResult result = new ConditionResult();
                result.setName(key);
                result.setDescription("缺少参数");
                result.setWith("接口文档定义未找到该参数");
                return result;
            }

            // Each value is a JSON copy, so reading it here cannot change the caller's
            // definitions.
            JavaType javaType = JavaType.getType(value.getJavaType());

            if(javaType == JavaType.ArrayObject || javaType == JavaType.Array){
                // 构造一个假参数，将数组里的嵌套原模原样
                Map<String,DocParamEntity> wrapper = new Hashtable<>();
                // Wrapping the definition under "_null" makes alike treat it as an array
                // definition and route the value to checkArray.
                wrapper.put("_null",value);
                ConditionResult alike = alike(wrapper,JsonUtil.beanToJson(checkVal));
                if(alike != null){
                    return alike;
                }
            }else if(javaType == JavaType.Object){
                // An object without child definitions is accepted as it is, like an array without
                // element definitions.
                if(value.getChildren() == null){
                    continue;
                }
                // 对象类型，解构分析
                Map<String,DocParamEntity> children = value.getChildren().stream().collect(Collectors.toMap(DocParamEntity::getName, child -> child, (a, b) -> a, LinkedHashMap::new));
                ConditionResult alike = alike(children,JsonUtil.beanToJson(checkVal));
                if(alike == null){
                    continue;
                }
                return alike;
            }else {
                // The runtime class that fastjson produced is compared with the documented
                // JavaType. For example, 5 and "5" arrive as different classes.
                if(!javaType.alikeClass(checkVal.getClass())){
                    // 两种对象类型不匹配
                    ConditionResult result = new ConditionResult();
                    result.setName(key);
                    result.setDescription("参数类型不匹配");
                    result.setWith("接口文档定义参数类型不匹配");
                    return result;
                }

                // 约束分析
                String conditionTemplate = value.getConditionTemplate();
                if(StringUtil.isEmpty(conditionTemplate)){
                    continue;
                }
                // The comma-joined conditions from JavaBeanCreator are split and empty pieces are
                // dropped, so "a,,b" gives [a, b].
                String[] split = conditionTemplate.split(",");
                List<String> conditions = Stream.of(split).filter(it -> !StringUtil.isEmpty(it)).collect(Collectors.toList());
            }
        }
        // Every documented key passed. Keys in the object with no definition are not reported.
        return null;
    }

    /**
     * 基础类型判断
     */
    private static ConditionResult checkConst(Map<String, DocParamEntity> params, Object obj){
        // Only the first definition is checked against the plain value.
        DocParamEntity entity = params.entrySet().iterator().next().getValue();

        // A plain value where a named definition is documented means the expected parameter is
        // absent. That is accepted only if the first definition is optional.
        if(!params.containsKey("_null")){
            // 那就是没找到
            if(entity.getRequired() == 0){
                return null;
            }
            ConditionResult result = new ConditionResult();
            result.setName(params.keySet().iterator().next());
            result.setDescription("缺少参数");
            result.setWith("接口文档定义未找到该参数");
            return result;
        }

        JavaType javaType = JavaType.getType(entity.getJavaType());

        // obj is the raw string passed in by alike, or an array element's value passed in by
        // checkArray.
        if(javaType.alikeClass(obj.getClass())){
            return null;
        }
        ConditionResult result = new ConditionResult();
        result.setName(entity.getName());
        result.setDescription("参数类型不匹配");
        result.setWith("接口文档定义参数类型不匹配");
        return result;
    }
}
