package cn.zalrator.easyapi.filter;

import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 描述一个请求参数的读取
 * */
public abstract class ReadRequestParamApiFilter {
    /**
     * 是否忽略
     * */
    public abstract boolean ignore(Type parameterType, Class declaringClass, ApiExtra apiExtra);
    /**
     * 读取参数
     * */
    public abstract List<MethodParam> params(Method method, ApiExtra apiExtra);
    /**
     * 获取参数名
     * */
    public abstract String parameterName(Parameter parameter,ApiExtra apiExtra);
    /**
     * 获取参数类型
     * */
    public abstract Type parameterType(Parameter parameter, ApiExtra apiExtra);
    /**
     * 描述说明
     * */
    public abstract String description(Type parameterType,String description, ApiExtra apiExtra);
    /**
     * 获取mock参数
     * */
    public abstract String mockTemplate(Type parameterType, ApiExtra apiExtra);
    /**
     * 获取是否必填
     * */
    public abstract boolean required(Type parameterType, ApiExtra apiExtra);
    /**
     * 获取是否展示
     * */
    public abstract boolean show(Type parameterType, ApiExtra apiExtra);
    /**
     * 模糊条件
     * */
    public abstract List<String> conditons(Type parameterType, ApiExtra apiExtra);
}
