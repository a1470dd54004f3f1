/*
 * One annotation argument: the attribute name and its value exactly as written in source, both
 * plain strings set through setters.
 */
package cn.zalrator.easyapi.javadoc.reader;

/**
 * 注解的属性名和属性值（源码）
 */
public class AnnotationPair {
    /**
     * 属性名
     */
    private String name;
    /**
     * 属性值
     */
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
