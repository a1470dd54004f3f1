/*
 * Two private fields, with no accessors and only the default constructor.
 */
package cn.zalrator.easyapi.test;

/**
 * 简单对象，用作字段类型、泛型参数和强制转换的目标
 */
public class SimpleBean {

    private String name;

    private Integer age;
}
