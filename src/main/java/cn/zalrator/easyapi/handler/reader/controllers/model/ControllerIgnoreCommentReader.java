/*
 * Sets the ignore flag from the ignore key in the controller's comment, and passes the incoming
 * flag on unchanged when there is no comment or the key is empty.
 */
package cn.zalrator.easyapi.handler.reader.controllers.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;
import cn.zalrator.easyapi.util.ApidocCommentUtil;
import cn.zalrator.easyapi.util.StringUtil;

/**
 * 读取Controller注释中的ignore，值为true(不分大小写)时忽略
 */
public class ControllerIgnoreCommentReader extends HandlerChain<ControllerExtra, Boolean> {
    @Override
    public Boolean resolve(ControllerExtra extra, Boolean transfer) {
        if (extra.getControllerComment() == null) {
            return nextHandler().resolve(extra, transfer);
        }
        String ignore = ApidocCommentUtil.getCommentValue(extra.getControllerComment().getComment(), "ignore");
        if (StringUtil.isEmpty(ignore)) {
            return nextHandler().resolve(extra, transfer);
        }
        // Any non-empty value other than true means false: "TRUE" ignores the controller, while
        // "yes" or "1" keeps it.
        return nextHandler().resolve(extra, "true".equalsIgnoreCase(ignore));
    }
}
