/*
 * Builds an interface's request URL from Spring mapping annotations and passes it to the next
 * handler. When the method carries a mapping, the first class path and the first method path are
 * joined, repeated slashes are collapsed and a trailing slash is dropped; otherwise the incoming
 * value goes on unchanged.
 */
package cn.zalrator.easyapi.handler.reader.interfaces.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.InterfaceExtra;

import java.lang.reflect.AnnotatedElement;

import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 接口地址：类上的映射路径与方法上的映射路径相连，如 /test + s1 为 /test/s1
 */
public class InterfaceUrlSpringReader extends HandlerChain<InterfaceExtra, String> {
    @Override
    public String resolve(InterfaceExtra extra, String transfer) {
        RequestMapping mapping = AnnotatedElementUtils.findMergedAnnotation(extra.getMethod(), RequestMapping.class);
        if (mapping == null) {
            return nextHandler().resolve(extra, transfer);
        }
        // Example: class path "/test/" and method path "s1" give "//test//s1", which the next line
        // turns into "/test/s1".
        String url = "/" + path(extra.getControllerExtra().getControllerClass()) + "/" + path(extra.getMethod());
        url = url.replaceAll("/+", "/");
        // The length check keeps a lone "/" when both paths are empty.
        if (url.length() > 1 && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return nextHandler().resolve(extra, url);
    }

    /**
     * 映射的第一个路径，没有为空
     */
    private String path(AnnotatedElement element) {
        RequestMapping mapping = AnnotatedElementUtils.findMergedAnnotation(element, RequestMapping.class);
        if (mapping == null || mapping.path().length == 0) {
            return "";
        }
        // Only the first path is used when several are declared.
        return mapping.path()[0];
    }
}
