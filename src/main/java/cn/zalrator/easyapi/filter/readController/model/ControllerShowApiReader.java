/*
 * Decides whether a controller is shown from an ApidocComment annotation declared directly on its
 * class.
 */
package cn.zalrator.easyapi.filter.readController.model;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readController.ReadControllerShow;

import java.lang.annotation.Annotation;

public class ControllerShowApiReader implements ReadControllerShow {
    @Override
    public Boolean show(Class controller, ApiExtra extra) {
        Annotation annotation = controller.getDeclaredAnnotation(ApidocComment.class);
        if(annotation==null){
            return null;
        }
        ApidocComment an = (ApidocComment) annotation;
        // Inverts hidden, so hidden = true yields false, while a class without the annotation
        // yields null rather than a default.
        return !an.hidden();
    }
}
