/*
 * Marks a handler method's body as JSON when any parameter carries @RequestBody; otherwise the
 * incoming body type passes through unchanged, so the default comes from the caller.
 */
package cn.zalrator.easyapi.handler.reader.interfaces.model;

import cn.zalrator.easyapi.entity.common.BodyType;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.InterfaceExtra;

import java.lang.reflect.Parameter;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * 请求体类型：有参数带@RequestBody时为JSON
 */
public class InterfaceBodyTypeSpringReader extends HandlerChain<InterfaceExtra, BodyType> {
    @Override
    public BodyType resolve(InterfaceExtra extra, BodyType transfer) {
        for (Parameter parameter : extra.getMethod().getParameters()) {
            // The first annotated parameter decides; the remaining parameters are not checked.
            if (parameter.isAnnotationPresent(RequestBody.class)) {
                return nextHandler().resolve(extra, BodyType.JSON);
            }
        }
        return nextHandler().resolve(extra, transfer);
    }
}
