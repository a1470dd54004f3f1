/*
 * Plain mutable holder pairing a reflected method parameter with its owning class, its generic
 * Type and a GenericTypeBind. Each field has a getter and setter, and nothing is computed or
 * validated.
 */
package cn.zalrator.easyapi.filter;

import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Parameter;
import java.lang.reflect.Type;

/**
 * 方法参数
 */
public class MethodParameter {
    private Parameter parameter;
    /**
     * Raw Class, so no type argument is kept for the owner.
     */
    private Class ownerClass;
    private Type genericType;
    private GenericTypeBind genericBind;
    public Parameter getParameter() {
        return parameter;
    }
    public void setParameter(Parameter parameter) {
        this.parameter = parameter;
    }
    public Class getOwnerClass() {
        return ownerClass;
    }
    public void setOwnerClass(Class ownerClass) {
        this.ownerClass = ownerClass;
    }
    public Type getGenericType() {
        return genericType;
    }
    public void setGenericType(Type genericType) {
        this.genericType = genericType;
    }
    public GenericTypeBind getGenericBind() {
        return genericBind;
    }
    public void setGenericBind(GenericTypeBind genericBind) {
        this.genericBind = genericBind;
    }
}
