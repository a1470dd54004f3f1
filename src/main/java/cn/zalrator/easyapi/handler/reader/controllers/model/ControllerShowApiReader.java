/*
 * Decides whether a controller is shown from an ApidocComment declared on its class, forwarding
 * the inverse of its hidden flag. A hidden annotation gives false and any other gives true; no
 * annotation leaves transfer.
 */
package cn.zalrator.easyapi.handler.reader.controllers.model;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;

public class ControllerShowApiReader extends HandlerChain<ControllerExtra, Boolean> {
    @Override
    public Boolean resolve(ControllerExtra extra, Boolean transfer) {
        ApidocComment annotation = extra.getControllerClass().getDeclaredAnnotation(ApidocComment.class);
        if (annotation == null) {
            return nextHandler().resolve(extra, transfer);
        }
        return nextHandler().resolve(extra, !annotation.hidden());
    }
}
