/*
 * Reads the HTTP method from the handler method's mapping; Spring's merged lookup resolves
 * composed annotations, so @PostMapping yields POST.
 */
package cn.zalrator.easyapi.handler.reader.interfaces.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.InterfaceExtra;

import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 请求方式：方法映射声明的第一个请求方式
 */
public class InterfaceRequestMethodSpringReader extends HandlerChain<InterfaceExtra, RequestMethod> {
    @Override
    public RequestMethod resolve(InterfaceExtra extra, RequestMethod transfer) {
        RequestMapping mapping = AnnotatedElementUtils.findMergedAnnotation(extra.getMethod(), RequestMapping.class);
        // A plain @RequestMapping without a method attribute gives an empty array and leaves the
        // transfer unchanged; with {GET, POST} only GET is used.
        if (mapping == null || mapping.method().length == 0) {
            return nextHandler().resolve(extra, transfer);
        }
        return nextHandler().resolve(extra, mapping.method()[0]);
    }
}
