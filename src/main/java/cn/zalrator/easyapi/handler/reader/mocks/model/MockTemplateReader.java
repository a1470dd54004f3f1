/*
 * Turns a field's Java type and optional template text into a mock value for the next handler.
 * Without a template, a fixed default is chosen per type. With one, numeric and boolean types
 * parse the trimmed template, and every other type receives the template text unchanged.
 */
package cn.zalrator.easyapi.handler.reader.mocks.model;

import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.MockExtra;
import cn.zalrator.easyapi.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 按Java类型生成模拟值，有模板时取模板的值
 */
public class MockTemplateReader extends HandlerChain<MockExtra, Object> {
    @Override
    public Object resolve(MockExtra extra, Object transfer) {
        JavaType javaType = extra.getJavaType();
        String template = extra.getTemplate();
        if (StringUtil.isEmpty(template)) {
            return nextHandler().resolve(extra, mock(javaType));
        }
        try {
            // Example: template " 42 " with Integer yields 42. Template "abc" with Integer throws
            // NumberFormatException, and the catch passes "abc" on as text. Boolean.valueOf never
            // throws: any text other than "true", in any case, gives false.
            switch (javaType) {
                case Integer:
                    return nextHandler().resolve(extra, Integer.valueOf(template.trim()));
                case Long:
                    return nextHandler().resolve(extra, Long.valueOf(template.trim()));
                case Double:
                    return nextHandler().resolve(extra, Double.valueOf(template.trim()));
                case Boolean:
                    return nextHandler().resolve(extra, Boolean.valueOf(template.trim()));
                default:
                    return nextHandler().resolve(extra, template);
            }
        } catch (NumberFormatException e) {
            // 模板不是数字时按文本给出
            return nextHandler().resolve(extra, template);
        }
    }

    /**
     * 无模板时各类型的模拟值
     */
    private Object mock(JavaType javaType) {
        switch (javaType) {
            case String:
                return "string";
            case Integer:
                return 1;
            case Long:
                return 1L;
            case Double:
                return 1.0;
            case Boolean:
                return true;
            case Object:
            case Map:
                return new LinkedHashMap<>();
            case Array:
            case ArrayObject:
                return new ArrayList<>();
            // Every type not listed above falls here and gets the text "file".
            default:
                return "file";
        }
    }
}
