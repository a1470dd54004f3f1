/*
 * Holds the ordered lists of HandlerChain classes that Spring Boot binds from keys under
 * easyapi.filter.controller, one list per controller attribute. Every list is typed by
 * ControllerExtra and differs only in what its chains yield: text for author, description, path
 * and name, a flag for ignore and show, and a list of classes for scan. Each list starts empty, so
 * an unset key leaves an empty list rather than null. Setters replace a list whole, and getters
 * return the stored list itself.
 */
package cn.zalrator.easyapi.configuration.filter;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * controller规范
 */
@Component
@ConfigurationProperties(prefix = "easyapi.filter.controller")
public class EasyApiControllerReaderFilter {
    /**
     *   控制器作者
     */
    private List<Class<HandlerChain<ControllerExtra, String>>> author = new ArrayList<>();
    /**
     *  控制器功能描述
     */
    private List<Class<HandlerChain<ControllerExtra, String>>> description = new ArrayList<>();
    /**
     *   控制器是否忽略，如果忽略则不进行文档扫描
     */
    private List<Class<HandlerChain<ControllerExtra, Boolean>>> ignore = new ArrayList<>();
    /**
     *   控制器请求路径
     */
    private List<Class<HandlerChain<ControllerExtra, String>>> path = new ArrayList<>();
    /**
     *    扫描的控制器类
     */
    private List<Class<HandlerChain<ControllerExtra, List<Class>>>>  scan = new ArrayList<>();
    /**
     *    控制器是否展示
     */
    private List<Class<HandlerChain<ControllerExtra, Boolean>>> show = new ArrayList<>();
    /**
     *   控制器名称
     */
    private List<Class<HandlerChain<ControllerExtra, String>>> name = new ArrayList<>();


    /**
     * Entries are Class objects, so a property such as easyapi.filter.controller.author[0] names a
     * handler class, and the list keeps the order of the indices.
     */
    public List<Class<HandlerChain<ControllerExtra, String>>> getAuthor() {
        return author;
    }

    public void setAuthor(List<Class<HandlerChain<ControllerExtra, String>>> author) {
        this.author = author;
    }

    public List<Class<HandlerChain<ControllerExtra, String>>> getDescription() {
        return description;
    }

    public void setDescription(List<Class<HandlerChain<ControllerExtra, String>>> description) {
        this.description = description;
    }

    public List<Class<HandlerChain<ControllerExtra, Boolean>>> getIgnore() {
        return ignore;
    }

    public void setIgnore(List<Class<HandlerChain<ControllerExtra, Boolean>>> ignore) {
        this.ignore = ignore;
    }

    public List<Class<HandlerChain<ControllerExtra, String>>> getPath() {
        return path;
    }

    public void setPath(List<Class<HandlerChain<ControllerExtra, String>>> path) {
        this.path = path;
    }

    /**
     * Type arguments are erased at runtime, so binding accepts any class here without checking
     * that it really yields a List<Class>.
     */
    public List<Class<HandlerChain<ControllerExtra, List<Class>>>> getScan() {
        return scan;
    }

    public void setScan(List<Class<HandlerChain<ControllerExtra, List<Class>>>> scan) {
        this.scan = scan;
    }

    public List<Class<HandlerChain<ControllerExtra, Boolean>>> getShow() {
        return show;
    }

    public void setShow(List<Class<HandlerChain<ControllerExtra, Boolean>>> show) {
        this.show = show;
    }

    public List<Class<HandlerChain<ControllerExtra, String>>> getName() {
        return name;
    }

    public void setName(List<Class<HandlerChain<ControllerExtra, String>>> name) {
        this.name = name;
    }
}
