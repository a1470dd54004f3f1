package cn.zalrator.easyapi.filter.readBean;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 读取bean字段的条件，通常用于sql查询时使用，如 =、in、like等，此处读取的是接口所指明的条件，非实际运行时的条件信息
 **/
public interface ReadBeanCondition {

    /**
     * 查询请求字段的条件
     * @param type              类型
     * @param genericTypeBind   泛型绑定
     * @param apiExtra          字段信息
     * @return                  该字段可写入的的sql条件，条件数组，可为空
     */
    List<String> conditions(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra);
}
