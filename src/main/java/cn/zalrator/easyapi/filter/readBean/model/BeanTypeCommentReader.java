/*
 * Returns a field's generic type, which keeps type arguments and type variables, or null for a
 * null field. A field declared as plain Object is reported as ApiEmptyObj.
 */
package cn.zalrator.easyapi.filter.readBean.model;

import cn.zalrator.easyapi.filter.ApiEmptyObj;
import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readBean.ReadBeanType;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 *  读取bean字段类型
 **/
public class BeanTypeCommentReader implements ReadBeanType {

    @Override
    public Type type(Field field, GenericTypeBind genericTypeBind, ApiExtra apiExtra) {
        if(field == null){
            return null;
        }
        Type type = field.getGenericType();
        // Only the exact Object class is replaced. A type variable such as T is not equal to it
        // and is returned unchanged.
        if(type.equals(Object.class)){
            return ApiEmptyObj.class;
        }
        return type;
    }
}
