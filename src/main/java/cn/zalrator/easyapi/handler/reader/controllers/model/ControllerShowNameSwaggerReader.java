/*
 * Fills in a controller's display name from a Swagger Api annotation, looked up by fully qualified
 * name among the class's declared annotations. It acts only when no earlier handler has set a
 * non-empty name.
 */
package cn.zalrator.easyapi.handler.reader.controllers.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;
import cn.zalrator.easyapi.util.AnnotationUtil;
import cn.zalrator.easyapi.util.StringUtil;

import java.lang.annotation.Annotation;

public class ControllerShowNameSwaggerReader extends HandlerChain<ControllerExtra, String> {
    @Override
    public String resolve(ControllerExtra extra, String transfer) {
        if (!StringUtil.isEmpty(transfer)) {
            return nextHandler().resolve(extra, transfer);
        }
        Annotation annotation = AnnotationUtil.getByAnnotationName("io.swagger.annotations.Api",extra.getControllerClass().getDeclaredAnnotations());
        if (annotation == null) {
            return nextHandler().resolve(extra, transfer);
        }
        // The value attribute wins. If it is blank, the first entry of tags is used instead, so
        // value "" with tags ["user", "admin"] yields user.
        Object value = AnnotationUtil.getAnnotationValue(annotation, "value");
        if(value != null && !StringUtil.isEmpty(value.toString())){
            return nextHandler().resolve(extra, value.toString());
        }
        Object tags = AnnotationUtil.getAnnotationValue(annotation, "tags");
        if(tags != null && ((String[]) tags).length > 0){
            return nextHandler().resolve(extra, ((String[]) tags)[0]);
        }
        // Neither attribute gives a name, so transfer, which is empty at this point, goes on.
        return nextHandler().resolve(extra, transfer);
    }
}
