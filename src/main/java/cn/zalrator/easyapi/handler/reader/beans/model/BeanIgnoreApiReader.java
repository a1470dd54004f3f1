/*
 * Decides whether a bean field is left out of the documentation, taking the ignore flag from the
 * field's own ApidocComment annotation when one is present.
 */
package cn.zalrator.easyapi.handler.reader.beans.model;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ModelFieldExtra;

public class BeanIgnoreApiReader extends HandlerChain<ModelFieldExtra, Boolean> {
    @Override
    public Boolean resolve(ModelFieldExtra extra, Boolean transfer) {
        // With no field, the flag is reset to false rather than passing transfer on.
        if (extra.getField() == null) {
            return nextHandler().resolve(extra, false);
        }
        ApidocComment api = extra.getField().getDeclaredAnnotation(ApidocComment.class);
        if (api != null) {
            return nextHandler().resolve(extra, api.ignore());
        }
        return nextHandler().resolve(extra, transfer);
    }
}
