package cn.zalrator.easyapi.filter.readBean;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Type;

/**
 * 读取bean字段是否忽略，通常用于token等字段
 **/
public interface ReadBeanIgnore {

    /**
     * 是否忽略解析
     * @param type              类型
     * @param genericTypeBind   泛型绑定
     * @param apiExtra          字段信息
     * @return                  是否忽略该字段
     */
    Boolean ignore(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra);
}
