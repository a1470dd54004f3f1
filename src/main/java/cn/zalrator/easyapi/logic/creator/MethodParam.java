/*
 * Mutable node describing one method parameter or return value, with every field set through a
 * setter. Nodes form a tree through children, which start out null rather than empty, so readers
 * must check them. bind and parameter carry the generic binding and the reflected parameter
 * alongside the plain name and type.
 */
package cn.zalrator.easyapi.logic.creator;

import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Parameter;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 方法的参数或返回值
 */
public class MethodParam {
    /**
     * 参数名称
     */
    private String paramName;
    /**
     * 参数类型
     */
    private Type paramType;
    /**
     * 子参数，Map或Object中读取到的字段
     */
    private List<MethodParam> children;
    /**
     * 泛型的绑定关系
     */
    private GenericTypeBind bind;
    /**
     * 方法的参数
     */
    private Parameter parameter;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public Type getParamType() {
        return paramType;
    }

    public void setParamType(Type paramType) {
        this.paramType = paramType;
    }

    public List<MethodParam> getChildren() {
        return children;
    }

    public void setChildren(List<MethodParam> children) {
        this.children = children;
    }

    public GenericTypeBind getBind() {
        return bind;
    }

    public void setBind(GenericTypeBind bind) {
        this.bind = bind;
    }

    public Parameter getParameter() {
        return parameter;
    }

    public void setParameter(Parameter parameter) {
        this.parameter = parameter;
    }
}
