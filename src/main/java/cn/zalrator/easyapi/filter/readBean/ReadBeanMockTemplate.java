package cn.zalrator.easyapi.filter.readBean;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Type;

/**
 *  读取bean字段的mock模板，
 **/
public interface ReadBeanMockTemplate {


    /**
     * 读取bean字段的mock模板
     * @param type              类型
     * @param genericTypeBind   泛型绑定
     * @param apiExtra          字段信息
     * @return                  返回null表示该解析器不进行解析
     */
    String mockTemplate(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra);
}
