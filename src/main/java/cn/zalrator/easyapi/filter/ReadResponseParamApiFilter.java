package cn.zalrator.easyapi.filter;

import cn.zalrator.easyapi.logic.creator.MethodParam;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 描述一个请求返回参数的形式
 * */
public abstract class ReadResponseParamApiFilter {
    /**
     * 返回类型
     * */
    public abstract List<MethodParam> returnTypes(Method method, ApiExtra apiExtra);
    /**
     * 是否忽略
     * */
    public abstract boolean ignore(Type fieldType, Class declaringClass,GenericTypeBind bind, ApiExtra apiExtra);
    /**
     * 描述说明
     * */
    public abstract String description(Type fieldType, ApiExtra apiExtra);
    /**
     * 获取mock参数
     * */
    public abstract String mockTemplate(Type fieldType, ApiExtra apiExtra);
    /**
     * 获取是否必填
     * */
    public abstract boolean required(Type fieldType, Class declaringClass,GenericTypeBind bind, ApiExtra apiExtra);
    /**
     * 获取是否展示
     * */
    public abstract boolean show(Type fieldType, Class declaringClass,GenericTypeBind bind, ApiExtra apiExtra);
}
