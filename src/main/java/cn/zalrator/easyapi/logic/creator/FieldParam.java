/*
 * Mutable holder for one bean property during parameter building: its reflected field, if any,
 * plus its type and name. Type and name are kept apart from the field so that a property with no
 * field can still be described.
 */
package cn.zalrator.easyapi.logic.creator;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Bean的一个字段参数
 */
public class FieldParam {

    /**
     * 字段，可能为空
     */
    private Field field;

    private Type paramType;

    private String paramName;

    public Field getField() {
        return field;
    }

    public void setField(Field field) {
        this.field = field;
    }

    public Type getParamType() {
        return paramType;
    }

    public void setParamType(Type paramType) {
        this.paramType = paramType;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
}
