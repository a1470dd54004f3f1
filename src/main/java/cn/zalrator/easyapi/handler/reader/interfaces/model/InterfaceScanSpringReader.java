/*
 * Lists a controller's handler methods and sends them down the chain, discarding the incoming
 * list.
 */
package cn.zalrator.easyapi.handler.reader.interfaces.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.util.ReflectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 扫描Controller中带有spring请求映射的方法，包括被忽略或隐藏的
 */
public class InterfaceScanSpringReader extends HandlerChain<ControllerExtra, List<Method>> {
    @Override
    public List<Method> resolve(ControllerExtra extra, List<Method> transfer) {
        List<Method> methods = new ArrayList<>();
        // getUniqueDeclaredMethods also walks superclasses and keeps one entry per overridden
        // method; the filter drops bridge, synthetic and Object methods.
        for (Method method : ReflectionUtils.getUniqueDeclaredMethods(extra.getControllerClass(), ReflectionUtils.USER_DECLARED_METHODS)) {
            // hasAnnotation also matches meta-annotations, so @GetMapping and the other composed
            // mappings count.
            if (AnnotatedElementUtils.hasAnnotation(method, RequestMapping.class)) {
                methods.add(method);
            }
        }
        return nextHandler().resolve(extra, methods);
    }
}
