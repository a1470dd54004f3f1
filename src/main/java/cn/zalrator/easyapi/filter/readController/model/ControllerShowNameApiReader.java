/*
 * Reads a controller's display name from the value of an ApidocComment annotation declared
 * directly on its class.
 */
package cn.zalrator.easyapi.filter.readController.model;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readController.ReadControllerShowName;

import java.lang.annotation.Annotation;

public class ControllerShowNameApiReader implements ReadControllerShowName {
    @Override
    public String showName(Class controller, ApiExtra extra) {
        // Only annotations declared on this class count, not inherited ones, and with none present
        // the name is null.
        Annotation annotation = controller.getDeclaredAnnotation(ApidocComment.class);
        if(annotation==null){
            return null;
        }
        ApidocComment an = (ApidocComment) annotation;
        return an.value();
    }
}
