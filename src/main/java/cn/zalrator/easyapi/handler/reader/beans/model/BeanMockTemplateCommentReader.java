/*
 * Picks the mock value template for a bean field. A template derived from the field's annotations
 * comes first, then the mockValue entry of the field's comment, and otherwise the incoming
 * transfer.
 */
package cn.zalrator.easyapi.handler.reader.beans.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ModelFieldExtra;
import cn.zalrator.easyapi.logic.creator.CreatorCommonMethod;
import cn.zalrator.easyapi.util.ApidocCommentUtil;
import cn.zalrator.easyapi.util.StringUtil;

public class BeanMockTemplateCommentReader extends HandlerChain<ModelFieldExtra, String> {
    @Override
    public String resolve(ModelFieldExtra extra, String transfer) {
        if (extra.getField() == null) {
            return nextHandler().resolve(extra, transfer);
        }
        String template = CreatorCommonMethod.mockTemplate(extra.getField().getAnnotations());
        // The comment is read only when the annotation template is empty and a non-empty comment
        // exists. In every other case template is forwarded, even if it is empty, and it replaces
        // transfer.
        if (StringUtil.isEmpty(template) && extra.getFieldComment() != null && !StringUtil.isEmpty(extra.getFieldComment().getComment())) {
            String mockValue = ApidocCommentUtil.getCommentValue(extra.getFieldComment().getComment(), "mockValue");
            if (StringUtil.isEmpty(mockValue)) {
                return nextHandler().resolve(extra, transfer);
            }
            return nextHandler().resolve(extra, mockValue);
        } else {
            return nextHandler().resolve(extra, template);
        }
    }
}
