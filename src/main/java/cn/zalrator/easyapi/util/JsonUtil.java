/*
 * Wraps one shared Jackson ObjectMapper that converts between objects and JSON text. Jackson's
 * checked processing errors are rethrown as IllegalArgumentException, so callers need not catch
 * them.
 */
package cn.zalrator.easyapi.util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;

/**
 * JSON工具，基于Jackson
 */
public class JsonUtil {

    /**
     * findAndAddModules registers any Jackson modules found on the classpath. Unknown JSON
     * properties are ignored on read, and a bean with no properties serialises as {} instead of
     * failing.
     */
    private static final ObjectMapper MAPPER = JsonMapper.builder()
            .findAndAddModules()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .build();

    public static String beanToJson(Object bean) {
        try {
            return MAPPER.writeValueAsString(bean);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 同beanToJson
     */
    public static String toJackson(Object bean) {
        return beanToJson(bean);
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        try {
            return MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        try {
            // The target type is built as List<clazz>, so each element is converted to clazz
            // rather than left as a map.
            return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 空文本返回空的map
     */
    public static Map<String, Object> jsonToMap(String json) {
        // Null or "" returns an empty map; text made only of spaces does not count as empty and is
        // passed to Jackson.
        if (StringUtil.isEmpty(json)) {
            return new LinkedHashMap<>();
        }
        try {
            // The TypeReference asks for a LinkedHashMap, which keeps the JSON key order.
            return MAPPER.readValue(json, new TypeReference<LinkedHashMap<String, Object>>() {});
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
