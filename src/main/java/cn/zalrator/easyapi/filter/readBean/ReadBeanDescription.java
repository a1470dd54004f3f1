package cn.zalrator.easyapi.filter.readBean;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Type;

/**
 * 读取bean字段的备注，与字段的相关信息
 **/
public interface ReadBeanDescription {

    /**
     * 读取字段的备注
     * @param type              字段类型
     * @param genericTypeBind   字段泛型绑定
     * @param apiExtra          字段关联的所有数据
     * @return                  字段的备注
     */
    String description(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra);
}
