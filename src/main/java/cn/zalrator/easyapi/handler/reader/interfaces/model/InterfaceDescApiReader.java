/*
 * Takes the interface description from an @ApidocComment placed directly on the handler method,
 * and passes the incoming description on when there is none.
 */
package cn.zalrator.easyapi.handler.reader.interfaces.model;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.InterfaceExtra;

/**
 * 接口说明：方法上@ApidocComment的值
 */
public class InterfaceDescApiReader extends HandlerChain<InterfaceExtra, String> {
    @Override
    public String resolve(InterfaceExtra extra, String transfer) {
        ApidocComment annotation = extra.getMethod().getDeclaredAnnotation(ApidocComment.class);
        if (annotation == null) {
            return nextHandler().resolve(extra, transfer);
        }
        // The annotation value replaces the transfer even when it is an empty string.
        return nextHandler().resolve(extra, annotation.value());
    }
}
