/*
 * Checks ConditionUtil.alike against a parameter tree where every node is required. A null result
 * means the JSON matches the tree; otherwise the result names the first parameter that is missing
 * or mistyped, or describes an unknown key.
 */
package cn.zalrator.easyapi.logic.condition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.zalrator.easyapi.entity.common.DocParamEntity;
import cn.zalrator.easyapi.entity.common.JavaType;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * ConditionUtil.alike against a parameter tree with a nested object, an array of objects and an array of numbers.
 */
class ConditionUtilTest {

    /**
     * Every node is marked required, and with no children given the children list is empty, not
     * null.
     */
    private static DocParamEntity param(String name, JavaType javaType, DocParamEntity... children) {
        DocParamEntity entity = new DocParamEntity();
        entity.setName(name);
        entity.setJavaType(javaType.getType());
        entity.setRequired(1);
        entity.setChildren(Arrays.asList(children));
        return entity;
    }

    @Test
    void alike() {
        Map<String, DocParamEntity> params = new LinkedHashMap<>();
        params.put("name", param("name", JavaType.String));
        params.put("user", param("user", JavaType.Object, param("age", JavaType.Integer)));
        params.put("list", param("list", JavaType.ArrayObject, param("id", JavaType.Long)));
        params.put("nums", param("nums", JavaType.Array, param("_null", JavaType.Double)));

        // A value of each declared type in each place matches, so the result is null.
        assertNull(ConditionUtil.alike(params, "{\"name\":\"a\",\"user\":{\"age\":1},\"list\":[{\"id\":2}],\"nums\":[1.5]}"));
        // The missing required name is reported first.
        assertEquals("name", ConditionUtil.alike(params, "{\"user\":{\"age\":1},\"list\":[{\"id\":2}],\"nums\":[1]}").getName());
        assertEquals("age", ConditionUtil.alike(params, "{\"name\":\"a\",\"user\":{\"age\":\"x\"},\"list\":[{\"id\":2}],\"nums\":[1]}").getName());
        // A boolean where a Long is declared is reported as id.
        assertEquals("id", ConditionUtil.alike(params, "{\"name\":\"a\",\"user\":{\"age\":1},\"list\":[{\"id\":true}],\"nums\":[1]}").getName());
        // The elements of a number array are checked against the child named _null, so "x" fails
        // with the type-mismatch description.
        ConditionResult mistyped = ConditionUtil.alike(params, "{\"name\":\"a\",\"user\":{\"age\":1},\"list\":[{\"id\":2}],\"nums\":[\"x\"]}");
        assertEquals("_null", mistyped.getName());
        assertEquals("参数类型不匹配", mistyped.getDescription());
        // A key with no matching parameter is reported as unknown.
        assertEquals("未知参数", ConditionUtil.alike(Collections.emptyMap(), "{\"a\":1}").getDescription());
        // An empty string is treated as having no keys, so the first required parameter, name, is
        // reported.
        assertEquals("name", ConditionUtil.alike(params, "").getName());
        // An empty array fails its required check and is reported as list.
        assertEquals("list", ConditionUtil.alike(params, "{\"name\":\"a\",\"user\":{\"age\":1},\"list\":[],\"nums\":[1]}").getName());
        DocParamEntity any = param("any", JavaType.Object);
        // Null children leave the object's content unchecked, so any nested keys pass.
        any.setChildren(null);
        assertNull(ConditionUtil.alike(Map.of("any", any), "{\"any\":{\"a\":1}}"));
    }
}
