package cn.zalrator.easyapi.filter.readBean;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Type;

/**
 *  读取bean字段是否必填
 **/
public interface ReadBeanRequired {

    /**
     * 查询请求字段的必填项
     * @param type              类型
     * @param genericTypeBind   泛型绑定
     * @param apiExtra          字段信息
     * @return                  是否必填，null表示无法判断
     */
    Boolean required(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra);
}
