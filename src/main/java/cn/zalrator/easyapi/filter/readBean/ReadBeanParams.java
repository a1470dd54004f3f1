package cn.zalrator.easyapi.filter.readBean;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.logic.creator.FieldParam;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.util.List;

/**
 * 读取bean自定义的参数
 **/
public interface ReadBeanParams {

    /**
     * 读取bean自定义的字段
     * @param type              类型
     * @param genericTypeBind   泛型绑定
     * @param apiExtra        父类字段信息
     * @return                  该字段可写入的的自定义字段，可为空
     */
    List<FieldParam> params(Class type, GenericTypeBind genericTypeBind, ApiExtra apiExtra);
}
