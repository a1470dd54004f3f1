/*
 * Reads the ignore flag from an ApidocComment annotation declared directly on the controller
 * class.
 */
package cn.zalrator.easyapi.filter.readController.model;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readController.ReadControllerIgnore;

import java.lang.annotation.Annotation;

public class ControllerIgnoreApiReader implements ReadControllerIgnore {
    @Override
    public Boolean ignore(Class controller, ApiExtra extra) {
        // There are three outcomes: null when the annotation is absent, since inherited ones are
        // not seen, and otherwise its ignore value, true or false.
        Annotation annotation = controller.getDeclaredAnnotation(ApidocComment.class);
        if(annotation==null){
            return null;
        }
        ApidocComment an = (ApidocComment) annotation;
        return an.ignore();
    }
}
