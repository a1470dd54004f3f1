/*
 * Reads a controller's description from the notes of an ApidocComment annotation declared directly
 * on the class.
 */
package cn.zalrator.easyapi.filter.readController.model;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readController.ReadControllerDescription;

import java.lang.annotation.Annotation;

public class ControllerDescApiReader implements ReadControllerDescription {
    @Override
    public String description(Class controller, ApiExtra extra) {
        // getDeclaredAnnotation skips annotations inherited from a superclass, so a subclass
        // without its own annotation yields null.
        Annotation annotation = controller.getDeclaredAnnotation(ApidocComment.class);
        if(annotation==null){
            return null;
        }
        ApidocComment an = (ApidocComment) annotation;
        return an.notes();
    }
}
