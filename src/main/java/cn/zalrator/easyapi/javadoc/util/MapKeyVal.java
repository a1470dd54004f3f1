/*
 * Pairs a declared type name, always a String, with a value of any type; both are fixed when the
 * object is built.
 */
package cn.zalrator.easyapi.javadoc.util;

/**
 * 赋值语句左侧的解析结果：key为声明的类型名，val为变量名
 */
public class MapKeyVal<T> {
    /**
     * 声明的类型名
     */
    private String key;
    /**
     * 变量名
     */
    private T val;

    public MapKeyVal(String key, T val) {
        this.key = key;
        this.val = val;
    }

    public String getKey() {
        return key;
    }

    public T getVal() {
        return val;
    }
}
