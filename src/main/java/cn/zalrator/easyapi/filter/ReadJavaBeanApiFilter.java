package cn.zalrator.easyapi.filter;

import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.logic.creator.FieldParam;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 描述一个java对象的读取
 * */
public abstract class ReadJavaBeanApiFilter {
    /**
     * 返回它的属性值的类
     * */
    public abstract List<FieldParam> params(Class beanClazz, GenericTypeBind bind, ApiExtra apiExtra);
    /**
     * 获取java类型
     * */
    public abstract JavaType javaType(Type beanType, GenericTypeBind bind, ApiExtra apiExtra);
    /**
     * 获取一个bean的属性类型
     * */
    public abstract Type type(Field field,GenericTypeBind bind,ApiExtra apiExtra);
    /**
     * 描述类型说明
     * */
    public abstract String description(Type beanType, GenericTypeBind bind, ApiExtra apiExtra);
    /**
     * 获取mock参数
     * */
    public abstract String mockTemplate(Type beanType, GenericTypeBind bind, ApiExtra apiExtra);

    /**
     * 获取是否必填
     * */
    public abstract boolean required(Type beanType, GenericTypeBind bind, ApiExtra apiExtra);

    /**
     * 获取是否展示
     * */
    public abstract boolean show(Type beanType, GenericTypeBind bind, ApiExtra apiExtra);
    /**
     * 获取变更类型
     * */
    public abstract RenewType renewType(Type beanType, GenericTypeBind bind, ApiExtra apiExtra);
    /**
     * 获取属性名称
     * */
    public abstract String name(Field field,GenericTypeBind bind,ApiExtra apiExtra);
    /**
     * 是否忽略
     * */
    public abstract boolean ignore(Type beanType, GenericTypeBind bind, ApiExtra apiExtra);
    /**
     * 模糊条件
     * */
    public abstract List<String> conditons(Type beanType, GenericTypeBind bind, ApiExtra apiExtra);
}
