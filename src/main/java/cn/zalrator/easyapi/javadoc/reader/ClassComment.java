/*
 * Extends the common node comment with class structure: the superclass name, the implemented
 * interface names, and the comments of methods, fields and enum constants. Each list starts empty
 * and has no setter, so it only grows.
 */
package cn.zalrator.easyapi.javadoc.reader;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的注释信息
 */
public class ClassComment extends JavaSourceComment {
    /**
     * 继承的类名
     */
    private String extendsClassName;
    /**
     * 实现的接口名
     */
    private List<String> implClassNames = new ArrayList<>();
    /**
     * 方法
     */
    private List<MethodComment> methods = new ArrayList<>();
    /**
     * 字段
     */
    private List<FieldComment> fields = new ArrayList<>();
    /**
     * 枚举常量
     */
    private List<FieldComment> enumEntities = new ArrayList<>();

    public String getExtendsClassName() {
        return extendsClassName;
    }

    public void setExtendsClassName(String extendsClassName) {
        this.extendsClassName = extendsClassName;
    }

    /**
     * Returns the live list, so callers see later additions.
     */
    public List<String> getImplClassNames() {
        return implClassNames;
    }

    public void addImplClassNames(String implClassName) {
        this.implClassNames.add(implClassName);
    }

    public List<MethodComment> getMethods() {
        return methods;
    }

    public void addMethod(MethodComment method) {
        this.methods.add(method);
    }

    public List<FieldComment> getFields() {
        return fields;
    }

    public void addField(FieldComment field) {
        this.fields.add(field);
    }

    /**
     * Returns the live list. With no add method for enum constants, this list is the way to fill
     * it.
     */
    public List<FieldComment> getEnumEntities() {
        return enumEntities;
    }
}
