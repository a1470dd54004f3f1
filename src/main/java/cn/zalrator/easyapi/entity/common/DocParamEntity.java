/*
 * Plain node of a parameter tree. Each entity carries a name, a type code, required and show
 * flags, mock data and its children, which are entities of the same type. It holds data only:
 * there are no defaults, so every field is null until assigned.
 */
package cn.zalrator.easyapi.entity.common;

import java.util.List;

/**
 * 文档参数，请求参数与响应参数的树
 */
public class DocParamEntity {

    /**
     * 参数名，"_null"表示无名的根或数组元素
     */
    private String name;

    private String description;

    private String className;

    /**
     * JavaType的code
     */
    private Integer javaType;

    /**
     * 1-必填 0-非必填
     */
    private Integer required;

    /**
     * 1-显示 0-隐藏
     */
    private Integer show;

    private String mockTemplate;

    private String mockValue;

    /**
     * Child parameters of the same type, forming the tree; null until set.
     */
    private List<DocParamEntity> children;

    private String unique;

    private String origin;

    private Integer renewType;

    /**
     * 约束模板，逗号分隔
     */
    private String conditionTemplate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Holds a code from JavaType.getType(); JavaType.getType(Integer) maps it back and returns
     * null for an unknown code.
     */
    public Integer getJavaType() {
        return javaType;
    }

    public void setJavaType(Integer javaType) {
        this.javaType = javaType;
    }

    /**
     * Uses 1 and 0 rather than a boolean.
     */
    public Integer getRequired() {
        return required;
    }

    public void setRequired(Integer required) {
        this.required = required;
    }

    public Integer getShow() {
        return show;
    }

    public void setShow(Integer show) {
        this.show = show;
    }

    public String getMockTemplate() {
        return mockTemplate;
    }

    public void setMockTemplate(String mockTemplate) {
        this.mockTemplate = mockTemplate;
    }

    public String getMockValue() {
        return mockValue;
    }

    public void setMockValue(String mockValue) {
        this.mockValue = mockValue;
    }

    public List<DocParamEntity> getChildren() {
        return children;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setChildren(List<DocParamEntity> children) {
        this.children = children;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public Integer getRenewType() {
        return renewType;
    }

    public void setRenewType(Integer renewType) {
        this.renewType = renewType;
    }

    /**
     * E.g. two templates a and b are held as "a,b".
     */
    public String getConditionTemplate() {
        return conditionTemplate;
    }

    public void setConditionTemplate(String conditionTemplate) {
        this.conditionTemplate = conditionTemplate;
    }
}
