package cn.zalrator.easyapi.filter.readBean;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 *  读取bean字段类型
 **/
public interface ReadBeanType {

    /**
     * 获取字段类型
     * @param field             字段
     * @param genericTypeBind   泛型绑定
     * @param apiExtra          字段信息
     * @return                  字段类型
     */
    Type type(Field field, GenericTypeBind genericTypeBind, ApiExtra apiExtra);
}
