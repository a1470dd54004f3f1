/*
 * Reports whether a field is required, using only the ApidocComment annotation declared on the
 * model field. It returns null when there is no model field or no annotation, which the interface
 * defines as undecided.
 */
package cn.zalrator.easyapi.filter.readBean.model;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readBean.ReadBeanRequired;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Type;

/**
 *  读取bean字段是否必填
 **/
public class BeanRequiredApiReader implements ReadBeanRequired {



    @Override
    public Boolean required(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra) {
        if(apiExtra.getModelField() == null){
            return null;
        }
        ApidocComment api = apiExtra.getModelField().getDeclaredAnnotation(ApidocComment.class);
        if(api != null){
            // The annotation's required() value is returned whether it is true or false.
            return api.required();
        }
        return null;
    }
}
