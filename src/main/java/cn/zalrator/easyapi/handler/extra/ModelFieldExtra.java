/*
 * Carries the context for one field of a model type: the model Type and its generic binding, the
 * reflected Field with its own Type, binding, name and parsed comment, and the MethodExtra the
 * walk started from. Only the MethodExtra link is set by the constructor; every other field stays
 * null until its setter runs. Nothing here ties fieldType or fieldName to field, so each must be
 * set on its own.
 */
package cn.zalrator.easyapi.handler.extra;

import cn.zalrator.easyapi.javadoc.reader.FieldComment;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * 字段链相关Extra
 *
 * @ClassName ModelFieldExtra
 */
public class ModelFieldExtra extends ApiExtra {

    /**
     * Parent link back to the method context; InterfaceExtra and the levels above it are reached
     * through getMethodExtra.
     */
    private MethodExtra methodExtra;

    private Type modelType;

    private GenericTypeBind modelTypeBind;

    private Field field;

    /**
     * Binding for the field's own generic type, kept apart from modelTypeBind, which belongs to
     * the enclosing model type.
     */
    private GenericTypeBind fieldTypeBind;

    private Type fieldType;

    /**
     * Stored separately from field, so it need not match field.getName() unless the caller keeps
     * them equal.
     */
    private String fieldName;

    private FieldComment fieldComment;

    public ModelFieldExtra(MethodExtra methodExtra) {
        this.methodExtra = methodExtra;
    }

    public Field getField() {
        return field;
    }

    public void setField(Field field) {
        this.field = field;
    }

    public GenericTypeBind getFieldTypeBind() {
        return fieldTypeBind;
    }

    public void setFieldTypeBind(GenericTypeBind fieldTypeBind) {
        this.fieldTypeBind = fieldTypeBind;
    }

    public Type getFieldType() {
        return fieldType;
    }

    public void setFieldType(Type fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public FieldComment getFieldComment() {
        return fieldComment;
    }

    public void setFieldComment(FieldComment fieldComment) {
        this.fieldComment = fieldComment;
    }

    public MethodExtra getMethodExtra() {
        return methodExtra;
    }

    public void setMethodExtra(MethodExtra methodExtra) {
        this.methodExtra = methodExtra;
    }

    /**
     * 附带的类型范型信息
     *
     * @return
     */
    public Type getModelType() {
        return modelType;
    }

    /**
     * 附带的类型范型信息
     *
     * @param modelType
     */
    public void setModelType(Type modelType) {
        this.modelType = modelType;
    }

    /**
     * 附带的类型范型信息
     *
     * @return
     */
    public GenericTypeBind getModelTypeBind() {
        return modelTypeBind;
    }

    /**
     * 附带的类型范型信息
     *
     * @param modelTypeBind 字段类上面的范型绑定信息
     */
    public void setModelTypeBind(GenericTypeBind modelTypeBind) {
        this.modelTypeBind = modelTypeBind;
    }
}
