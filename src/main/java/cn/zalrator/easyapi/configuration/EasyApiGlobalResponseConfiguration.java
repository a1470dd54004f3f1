/*
 * Holds plain settings for wrapping return values in a wrapper type, with include and exclude
 * method sets.
 */
package cn.zalrator.easyapi.configuration;

import java.util.HashSet;
import java.util.Set;

/**
 * 全局响应包装：返回值放在包装类型的fieldName字段中
 */
public class EasyApiGlobalResponseConfiguration {

    /**
     * 包装类型
     */
    private Class<?> returnType;

    /**
     * 包装类型中放返回值的字段名
     */
    private String fieldName;

    /**
     * 不包装的方法，按方法签名匹配，*为任意字符
     */
    private Set<String> excludeMethods = new HashSet<>();

    /**
     * 包装的方法，为空时不包装
     */
    private Set<String> includeMethods = new HashSet<>();

    /**
     * Null by default, in which case EasyapiRun derives an empty list of global response fields.
     */
    public Class<?> getReturnType() {
        return returnType;
    }

    public void setReturnType(Class<?> returnType) {
        this.returnType = returnType;
    }

    /**
     * Null by default.
     */
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Starts as an empty set, not null.
     */
    public Set<String> getExcludeMethods() {
        return excludeMethods;
    }

    public void setExcludeMethods(Set<String> excludeMethods) {
        this.excludeMethods = excludeMethods;
    }

    /**
     * Starts as an empty set, not null.
     */
    public Set<String> getIncludeMethods() {
        return includeMethods;
    }

    public void setIncludeMethods(Set<String> includeMethods) {
        this.includeMethods = includeMethods;
    }
}
