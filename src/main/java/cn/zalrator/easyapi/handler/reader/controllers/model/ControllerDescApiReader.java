/*
 * Takes a controller's description from the notes of an ApidocComment declared directly on the
 * controller class. It replaces transfer even when notes is empty; without the annotation,
 * transfer passes on.
 */
package cn.zalrator.easyapi.handler.reader.controllers.model;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;

public class ControllerDescApiReader extends HandlerChain<ControllerExtra, String> {
    @Override
    public String resolve(ControllerExtra extra, String transfer) {
        ApidocComment annotation = extra.getControllerClass().getDeclaredAnnotation(ApidocComment.class);
        if (annotation == null) {
            return nextHandler().resolve(extra, transfer);
        }
        return nextHandler().resolve(extra, annotation.notes());
    }
}
