package cn.zalrator.easyapi.filter.readBean;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Type;

/**
 *  读取bean字段是否显示
 **/
public interface ReadBeanShow {

    /**
     * 查询字段是否显示
     * @param type              类型
     * @param genericTypeBind   泛型绑定
     * @param apiExtra          字段信息
     * @return                  是否显示该字段
     */
    Boolean show(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra);
}
