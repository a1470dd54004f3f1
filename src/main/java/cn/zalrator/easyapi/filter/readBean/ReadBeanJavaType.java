package cn.zalrator.easyapi.filter.readBean;

import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Type;

/**
 *  读取bean字段的jsType，当此处返回的jsType与默认的不匹配时，或者是写一些自定义jsType时需实现此接口
 **/
public interface ReadBeanJavaType {

    /**
     * 字段的jsType
     * @param type              字段类型
     * @param genericTypeBind   字段泛型绑定
     * @param apiExtra          字段关联的所有数据
     * @return                  对应的jsType
     */
    JavaType javaType(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra);
}
