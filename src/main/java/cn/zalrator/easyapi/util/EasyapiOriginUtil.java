/*
 * Round-trips an object through JSON into a map, drops the "origin" key, and serialises what
 * remains.
 */
package cn.zalrator.easyapi.util;

import java.util.Map;

/**
 * 生成原始对象的记录
 */
public class EasyapiOriginUtil {

    /**
     * 对象除origin外的全部属性，JSON文本
     */
    public static String createOrigin(Object obj) {
        Map<String, Object> origin = JsonUtil.jsonToMap(JsonUtil.beanToJson(obj));
        origin.remove("origin");
        return JsonUtil.beanToJson(origin);
    }
}
