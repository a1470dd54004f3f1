package cn.zalrator.easyapi.filter.readBean;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Field;

/**
 *  读取bean字段名称
 **/
public interface ReadBeanName {

    /**
     * 获取字段名称
     * @param field              字段
     * @param genericTypeBind   泛型绑定
     * @param apiExtra          字段信息
     * @return                  字段名称
     */
    String name(Field field, GenericTypeBind genericTypeBind, ApiExtra apiExtra);
}
