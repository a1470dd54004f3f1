/*
 * Holds, per request-parameter attribute, the ordered list of HandlerChain classes that Spring
 * Boot binds from keys under easyapi.filter.request. All nine lists are typed by RequestExtra and
 * differ only in what their chains yield. description, mockTemplate and name yield Strings,
 * ignore, required and show yield Booleans, condition a string list, param a MethodParam list, and
 * type a reflective Type. Each list starts empty and is swapped whole by its setter.
 */
package cn.zalrator.easyapi.configuration.filter;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.RequestExtra;
import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 请求参数接口
 */
@Component
@ConfigurationProperties(prefix = "easyapi.filter.request")
public class EasyApiRequestReaderFilter {
    /**
    *   请求条件命名
     */
    private List<Class<HandlerChain<RequestExtra, List<String>>>> condition = new ArrayList<>();
    /**
    *    请求描述/文档备注
     */
    private List<Class<HandlerChain<RequestExtra, String>>> description = new ArrayList<>();
    /**
     *    是否需要忽视
     */
    private List<Class<HandlerChain<RequestExtra, Boolean>>> ignore = new ArrayList<>();
    /**
     *  模拟模版
     */
    private List<Class<HandlerChain<RequestExtra, String>>> mockTemplate = new ArrayList<>();
    /**
     *  参数名称
     */
    private List<Class<HandlerChain<RequestExtra, String>>> name = new ArrayList<>();
    /**
     *      参数
     */
    private List<Class<HandlerChain<RequestExtra, List<MethodParam>>>> param = new ArrayList<>();

    /**
     *     是否必填
     */
    private List<Class<HandlerChain<RequestExtra, Boolean>>> required = new ArrayList<>();
    /**
    *   参数是否显示
     */
    private List<Class<HandlerChain<RequestExtra, Boolean>>> show = new ArrayList<>();
    /**
     * 	   参数类型
     */
    private List<Class<HandlerChain<RequestExtra, Type>>> type = new ArrayList<>();

    /**
     * condition's chains yield a List<String>, whereas description and name yield a single String.
     */
    public List<Class<HandlerChain<RequestExtra, List<String>>>> getCondition() {
        return condition;
    }

    public void setCondition(List<Class<HandlerChain<RequestExtra, List<String>>>> condition) {
        this.condition = condition;
    }

    public List<Class<HandlerChain<RequestExtra, String>>> getDescription() {
        return description;
    }

    public void setDescription(List<Class<HandlerChain<RequestExtra, String>>> description) {
        this.description = description;
    }

    public List<Class<HandlerChain<RequestExtra, Boolean>>> getIgnore() {
        return ignore;
    }

    public void setIgnore(List<Class<HandlerChain<RequestExtra, Boolean>>> ignore) {
        this.ignore = ignore;
    }

    /**
     * Values are class names under keys such as easyapi.filter.request.mock-template[0]; Spring
     * Boot's relaxed binding maps the dashed form onto mockTemplate.
     */
    public List<Class<HandlerChain<RequestExtra, String>>> getMockTemplate() {
        return mockTemplate;
    }

    public void setMockTemplate(List<Class<HandlerChain<RequestExtra, String>>> mockTemplate) {
        this.mockTemplate = mockTemplate;
    }

    public List<Class<HandlerChain<RequestExtra, String>>> getName() {
        return name;
    }

    public void setName(List<Class<HandlerChain<RequestExtra, String>>> name) {
        this.name = name;
    }

    /**
     * param chains yield List<MethodParam>, the result type the response filter's returnType
     * chains also use; the two differ in their input, RequestExtra here and ResponseExtra there.
     */
    public List<Class<HandlerChain<RequestExtra, List<MethodParam>>>> getParam() {
        return param;
    }

    public void setParam(List<Class<HandlerChain<RequestExtra, List<MethodParam>>>> param) {
        this.param = param;
    }

    public List<Class<HandlerChain<RequestExtra, Boolean>>> getRequired() {
        return required;
    }

    public void setRequired(List<Class<HandlerChain<RequestExtra, Boolean>>> required) {
        this.required = required;
    }

    public List<Class<HandlerChain<RequestExtra, Boolean>>> getShow() {
        return show;
    }

    public void setShow(List<Class<HandlerChain<RequestExtra, Boolean>>> show) {
        this.show = show;
    }

    /**
     * type chains yield java.lang.reflect.Type, so a result can carry generic details such as
     * List<String> that a plain Class would lose.
     */
    public List<Class<HandlerChain<RequestExtra, Type>>> getType() {
        return type;
    }

    public void setType(List<Class<HandlerChain<RequestExtra, Type>>> type) {
        this.type = type;
    }
}
