/*
 * Fills in whether a bean field is required, using a Swagger ApiModelProperty annotation on the
 * field found by its fully qualified name. It does this only when no earlier handler has already
 * decided.
 */
package cn.zalrator.easyapi.handler.reader.beans.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ModelFieldExtra;
import cn.zalrator.easyapi.util.AnnotationUtil;

import java.lang.annotation.Annotation;
import java.util.Optional;

public class BeanRequiredSwaggerReader extends HandlerChain<ModelFieldExtra, Boolean> {
    @Override
    public Boolean resolve(ModelFieldExtra extra, Boolean transfer) {
        if (extra.getField() == null || transfer != null) {
            return nextHandler().resolve(extra, transfer);
        }
        Annotation annotation = AnnotationUtil.getByAnnotationName("io.swagger.annotations.ApiModelProperty", extra.getField().getAnnotations());
        if (annotation != null) {
            Object required = AnnotationUtil.getAnnotationValue(annotation, "required");

            // When the required attribute reads as null, the field counts as required and true is
            // forwarded.
            return nextHandler().resolve(extra, (Boolean) Optional.ofNullable(required).orElse(true));
        }
        return nextHandler().resolve(extra, transfer);
    }
}
