/*
 * Supplies a controller's description from the javadoc-style class comment held on the extra, and
 * passes it down the handler chain. It forwards the value of the first apiNote detail. When there
 * is no class comment or it has no details, the incoming transfer goes on unchanged.
 */
package cn.zalrator.easyapi.handler.reader.controllers.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;
import cn.zalrator.easyapi.javadoc.reader.ClassComment;
import cn.zalrator.easyapi.javadoc.reader.CommentDetail;

import java.util.Optional;

import org.springframework.util.CollectionUtils;

public class ControllerDescCommentReader extends HandlerChain<ControllerExtra, String> {
    @Override
    public String resolve(ControllerExtra extra, String transfer) {
        ClassComment controllerComment = extra.getControllerComment();
        if (controllerComment == null || CollectionUtils.isEmpty(controllerComment.getCommentDetails())) {
            return nextHandler().resolve(extra, transfer);
        }
        // Only the first detail whose key is exactly apiNote counts, since the match is
        // case-sensitive and later entries are ignored.
        Optional<CommentDetail> apiNote = controllerComment.getCommentDetails().stream().filter(item -> item.getKey().equals("apiNote")).findFirst();
        // With no apiNote, transfer is passed on.
        return nextHandler().resolve(extra, apiNote.map(CommentDetail::getValue).orElse(transfer));
    }
}
