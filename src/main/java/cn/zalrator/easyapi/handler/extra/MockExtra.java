/*
 * Holds the input for a mock step: a template string and a JavaType. Both fields start null and
 * are filled only through their setters.
 */
package cn.zalrator.easyapi.handler.extra;

import cn.zalrator.easyapi.entity.common.JavaType;

/**
 * Mock Extra
 *
 * @ClassName MockExtra
 */
public class MockExtra extends ApiExtra {

    private String template;

    private JavaType javaType;

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public JavaType getJavaType() {
        return javaType;
    }

    public void setJavaType(JavaType javaType) {
        this.javaType = javaType;
    }
}
