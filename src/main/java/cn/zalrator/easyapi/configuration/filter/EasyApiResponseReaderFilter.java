/*
 * Holds the ordered HandlerChain class lists that Spring Boot binds from keys under
 * easyapi.filter.response, one list per response attribute, each typed by ResponseExtra. Five of
 * the lists yield a String or a Boolean. returnType yields List<MethodParam> and is the list
 * AbstractConfigurationCreator rebuilds at startup, putting MybatisPlusPageReturnTypeHandler ahead
 * of the configured classes when simple MyBatis-Plus paging is on.
 */
package cn.zalrator.easyapi.configuration.filter;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ResponseExtra;
import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "easyapi.filter.response")
public class EasyApiResponseReaderFilter {
    /**
    *    备注
     */
    private List<Class<HandlerChain<ResponseExtra, String>>> description = new ArrayList<>();
    /**
     *    是否忽略
     */
    private List<Class<HandlerChain<ResponseExtra, Boolean>>> ignore  = new ArrayList<>();
    /**
    *    模板
     */
    private List<Class<HandlerChain<ResponseExtra, String>>> mockTemplate = new ArrayList<>();
    /**
    *    是否必须
     */
    private List<Class<HandlerChain<ResponseExtra, Boolean>>> required = new ArrayList<>();
    /**
    *    是否显示
     */
    private List<Class<HandlerChain<ResponseExtra, Boolean>>> show = new ArrayList<>();
    /**
    *    强制返回类型
     */
    private List<Class<? extends HandlerChain<ResponseExtra, List<MethodParam>>>> returnType = new ArrayList<>();

    /**
     * Getters return the stored list, not a copy.
     */
    public List<Class<HandlerChain<ResponseExtra, String>>> getDescription() {
        return description;
    }

    public void setDescription(List<Class<HandlerChain<ResponseExtra, String>>> description) {
        this.description = description;
    }

    public List<Class<HandlerChain<ResponseExtra, Boolean>>> getIgnore() {
        return ignore;
    }

    public void setIgnore(List<Class<HandlerChain<ResponseExtra, Boolean>>> ignore) {
        this.ignore = ignore;
    }

    public List<Class<HandlerChain<ResponseExtra, String>>> getMockTemplate() {
        return mockTemplate;
    }

    public void setMockTemplate(List<Class<HandlerChain<ResponseExtra, String>>> mockTemplate) {
        this.mockTemplate = mockTemplate;
    }

    public List<Class<HandlerChain<ResponseExtra, Boolean>>> getRequired() {
        return required;
    }

    public void setRequired(List<Class<HandlerChain<ResponseExtra, Boolean>>> required) {
        this.required = required;
    }

    public List<Class<HandlerChain<ResponseExtra, Boolean>>> getShow() {
        return show;
    }

    public void setShow(List<Class<HandlerChain<ResponseExtra, Boolean>>> show) {
        this.show = show;
    }

    /**
     * Only returnType uses Class<? extends HandlerChain<...>>, which lets code add concrete
     * handler classes such as MybatisPlusPageReturnTypeHandler without casts; the other lists
     * accept only Class<HandlerChain<...>> exactly.
     */
    public List<Class<? extends HandlerChain<ResponseExtra, List<MethodParam>>>> getReturnType() {
        return returnType;
    }

    /**
     * Installs the given list as is; this is how the startup reordering takes effect, and the
     * order stored here is the order later readers get.
     */
    public void setReturnType(List<Class<? extends HandlerChain<ResponseExtra, List<MethodParam>>>> returnType) {
        this.returnType = returnType;
    }
}
