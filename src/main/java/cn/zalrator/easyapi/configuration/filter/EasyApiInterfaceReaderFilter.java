/*
 * Collects, for each attribute read from an interface method, the ordered list of HandlerChain
 * classes bound from keys under easyapi.filter.interface. All sixteen lists are typed by
 * InterfaceExtra and differ only in the value their chains yield. Names, texts, urls and unique
 * ids are Strings, the on/off attributes are Booleans, and the rest are BodyType, RenewType,
 * Spring's RequestMethod, a list of search strings, or a list of reflected Methods for scan. Every
 * list starts empty, so a key that is never set leaves an empty list, not null.
 */
package cn.zalrator.easyapi.configuration.filter;

import cn.zalrator.easyapi.entity.common.BodyType;
import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.InterfaceExtra;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestMethod;

@Component
@ConfigurationProperties(prefix = "easyapi.filter.interface")
public class EasyApiInterfaceReaderFilter {
    /**
    *     bodyType 设置
     */
    private List<Class<HandlerChain<InterfaceExtra, BodyType>>> bodyType = new ArrayList<>();
    /**
    *    搜索关键词
     */
    private List<Class<HandlerChain<InterfaceExtra, List<String>>>> search = new ArrayList<>();
    /**
    *     备注描述
     */
    private List<Class<HandlerChain<InterfaceExtra, String>>> description = new ArrayList<>();
    /**
    *    是否启用请求包装
     */
    private List<Class<HandlerChain<InterfaceExtra, Boolean>>> enableReqPackage = new ArrayList<>();
    /**
     *    是否启用响应包装
     */
    private List<Class<HandlerChain<InterfaceExtra, Boolean>>> enableResPackage = new ArrayList<>();
    /**
     *     是否过滤掉该接口数据
     */
    private List<Class<HandlerChain<InterfaceExtra, Boolean>>> ignore = new ArrayList<>();
    /**
    *    更新类型
     */
    private List<Class<HandlerChain<InterfaceExtra, RenewType>>> renewType = new ArrayList<>();
    /**
    *   请求方式
     */
    private List<Class<HandlerChain<InterfaceExtra, RequestMethod>>> requestMethod = new ArrayList<>();
    /**
    *    请求备注
     */
    private List<Class<HandlerChain<InterfaceExtra, String>>> requestNote = new ArrayList<>();
    /**
    *   请求路径
     */
    private List<Class<HandlerChain<InterfaceExtra, String>>> url = new ArrayList<>();
    /**
    * 响应备注
     */
    private List<Class<HandlerChain<InterfaceExtra, String>>> responseNote = new ArrayList<>();
    /**
    *    扫描的接口方法
     */
    private List<Class<HandlerChain<InterfaceExtra, List<Method>>>> scan = new ArrayList<>();
    /**
    *    是否显示
     */
    private List<Class<HandlerChain<InterfaceExtra, Boolean>>> show = new ArrayList<>();
    /**
    *    接口名称
     */
    private List<Class<HandlerChain<InterfaceExtra, String>>> name = new ArrayList<>();
    /**
    *  接口唯一标识
     */
    private List<Class<HandlerChain<InterfaceExtra, String>>> unique = new ArrayList<>();
    /**
    *   验证mock标注
     */
    private List<Class<HandlerChain<InterfaceExtra, Boolean>>> verifyMockTag = new ArrayList<>();

    /**
     * Each property value is a class name that Spring converts to a Class when binding; the
     * BodyType type argument is erased at runtime and is not checked then.
     */
    public List<Class<HandlerChain<InterfaceExtra, BodyType>>> getBodyType() {
        return bodyType;
    }

    public void setBodyType(List<Class<HandlerChain<InterfaceExtra, BodyType>>> bodyType) {
        this.bodyType = bodyType;
    }

    public List<Class<HandlerChain<InterfaceExtra, List<String>>>> getSearch() {
        return search;
    }

    public void setSearch(List<Class<HandlerChain<InterfaceExtra, List<String>>>> search) {
        this.search = search;
    }

    public List<Class<HandlerChain<InterfaceExtra, String>>> getDescription() {
        return description;
    }

    public void setDescription(List<Class<HandlerChain<InterfaceExtra, String>>> description) {
        this.description = description;
    }

    /**
     * Request and response wrapping keep separate lists, so configuring chains for one leaves the
     * other's list untouched.
     */
    public List<Class<HandlerChain<InterfaceExtra, Boolean>>> getEnableReqPackage() {
        return enableReqPackage;
    }

    public void setEnableReqPackage(List<Class<HandlerChain<InterfaceExtra, Boolean>>> enableReqPackage) {
        this.enableReqPackage = enableReqPackage;
    }

    public List<Class<HandlerChain<InterfaceExtra, Boolean>>> getEnableResPackage() {
        return enableResPackage;
    }

    public void setEnableResPackage(List<Class<HandlerChain<InterfaceExtra, Boolean>>> enableResPackage) {
        this.enableResPackage = enableResPackage;
    }

    /**
     * ignore, show and verifyMockTag are distinct Boolean lists; this class neither merges them
     * nor orders them against each other.
     */
    public List<Class<HandlerChain<InterfaceExtra, Boolean>>> getIgnore() {
        return ignore;
    }

    public void setIgnore(List<Class<HandlerChain<InterfaceExtra, Boolean>>> ignore) {
        this.ignore = ignore;
    }

    public List<Class<HandlerChain<InterfaceExtra, RenewType>>> getRenewType() {
        return renewType;
    }

    public void setRenewType(List<Class<HandlerChain<InterfaceExtra, RenewType>>> renewType) {
        this.renewType = renewType;
    }

    public List<Class<HandlerChain<InterfaceExtra, RequestMethod>>> getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(List<Class<HandlerChain<InterfaceExtra, RequestMethod>>> requestMethod) {
        this.requestMethod = requestMethod;
    }

    public List<Class<HandlerChain<InterfaceExtra, String>>> getRequestNote() {
        return requestNote;
    }

    public void setRequestNote(List<Class<HandlerChain<InterfaceExtra, String>>> requestNote) {
        this.requestNote = requestNote;
    }

    public List<Class<HandlerChain<InterfaceExtra, String>>> getUrl() {
        return url;
    }

    public void setUrl(List<Class<HandlerChain<InterfaceExtra, String>>> url) {
        this.url = url;
    }

    public List<Class<HandlerChain<InterfaceExtra, String>>> getResponseNote() {
        return responseNote;
    }

    public void setResponseNote(List<Class<HandlerChain<InterfaceExtra, String>>> responseNote) {
        this.responseNote = responseNote;
    }

    /**
     * The only list in this class whose chains yield reflective objects, a whole list of
     * java.lang.reflect.Method rather than a single value.
     */
    public List<Class<HandlerChain<InterfaceExtra, List<Method>>>> getScan() {
        return scan;
    }

    /**
     * Passing null replaces the empty default with null, and getScan then returns null.
     */
    public void setScan(List<Class<HandlerChain<InterfaceExtra, List<Method>>>> scan) {
        this.scan = scan;
    }

    public List<Class<HandlerChain<InterfaceExtra, Boolean>>> getShow() {
        return show;
    }

    public void setShow(List<Class<HandlerChain<InterfaceExtra, Boolean>>> show) {
        this.show = show;
    }

    public List<Class<HandlerChain<InterfaceExtra, String>>> getName() {
        return name;
    }

    public void setName(List<Class<HandlerChain<InterfaceExtra, String>>> name) {
        this.name = name;
    }

    /**
     * unique shares its String result type with name and url, so nothing in the typing stops a
     * class meant for one list from being listed under another.
     */
    public List<Class<HandlerChain<InterfaceExtra, String>>> getUnique() {
        return unique;
    }

    public void setUnique(List<Class<HandlerChain<InterfaceExtra, String>>> unique) {
        this.unique = unique;
    }

    /**
     * Getters return the stored list itself, so code that adds to it changes this bean for every
     * later reader.
     */
    public List<Class<HandlerChain<InterfaceExtra, Boolean>>> getVerifyMockTag() {
        return verifyMockTag;
    }

    public void setVerifyMockTag(List<Class<HandlerChain<InterfaceExtra, Boolean>>> verifyMockTag) {
        this.verifyMockTag = verifyMockTag;
    }
}
