/*
 * Builds sample values from a tree of documented parameters. Named lists become ordered maps, and
 * object and map parameters recurse into their children. Arrays repeat their children
 * mockArraySize times, and every other type goes to the MockReader along with its template.
 * mockByApiParams and mock call each other down the tree; the reader and the array size are the
 * only state.
 */
package cn.zalrator.easyapi.logic.condition;

import cn.zalrator.easyapi.entity.common.DocParamEntity;
import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.handler.extra.MockExtra;
import cn.zalrator.easyapi.handler.operator.MockReader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按文档参数生成模拟数据
 */
public class MockProcess {

    private MockReader mockReader;

    /**
     * 模拟数组的元素个数
     */
    private int mockArraySize = 1;

    /**
     * The constructor is private, so instances come only from with(), which attaches the reader.
     */
    private MockProcess() {
    }

    public static MockProcess with(MockReader mockReader) {
        MockProcess process = new MockProcess();
        process.mockReader = mockReader;
        return process;
    }

    public void setMockArraySize(int mockArraySize) {
        this.mockArraySize = mockArraySize;
    }

    /**
     * 参数列表的模拟值：名称到值的map；只有一个"_null"参数时(数组或无名的根)为该参数的值
     */
    public Object mockByApiParams(List<DocParamEntity> params) {
        Map<String, Object> result = new LinkedHashMap<>();
        // A null list, such as a parameter with no children, mocks to an empty map.
        if (params == null) {
            return result;
        }
        // A lone "_null" parameter is returned unwrapped, so a base-type array element becomes a
        // bare value instead of {"_null": value}.
        if (params.size() == 1 && "_null".equals(params.get(0).getName())) {
            return mock(params.get(0));
        }
        for (DocParamEntity param : params) {
            result.put(param.getName(), mock(param));
        }
        return result;
    }

    private Object mock(DocParamEntity param) {
        JavaType javaType = JavaType.getType(param.getJavaType());
        switch (javaType) {
            case Object:
            case Map:
                return mockByApiParams(param.getChildren());
            case Array:
            case ArrayObject:
                // 基础类型数组的子参数是"_null"元素，对象数组的子参数是元素的字段
                List<Object> array = new ArrayList<>();
                // Each element is mocked separately from the same children. With size 2 and one
                // String "_null" child, the result is a list of two strings; a size of zero or
                // less gives an empty list.
                for (int i = 0; i < mockArraySize; i++) {
                    array.add(mockByApiParams(param.getChildren()));
                }
                return array;
            default:
                MockExtra mockExtra = new MockExtra();
                mockExtra.setJavaType(javaType);
                mockExtra.setTemplate(param.getMockTemplate());
                return mockReader.mock(mockExtra, null);
        }
    }
}
