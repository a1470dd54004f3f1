package cn.zalrator.easyapi.filter.readBean;

import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Type;

/**
 * 读取bean字段重新返回的类型，当返回的类型不是真实的类型，比如字段类型是map类型，但是实际是以string方式返回时，可用于实现接口
 **/
public interface ReadBeanRenewType {

    /**
     * 重新返回的类型
     * @param type              类型
     * @param genericTypeBind   泛型绑定
     * @param apiExtra          字段信息
     * @return                  数据的类型，后续会根据此类去匹配解析器进行解析
     */
    RenewType renewType(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra);
}
