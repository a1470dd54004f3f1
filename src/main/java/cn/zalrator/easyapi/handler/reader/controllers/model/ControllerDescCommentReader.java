/*
 * Picks a controller description for a handler chain: the value of the first class comment detail
 * keyed "apiNote" replaces the incoming description, and the result always goes on to the next
 * handler.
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
    public String resolve(ControllerExtra extra, String description) {
        ClassComment controllerComment = extra.getControllerComment();
        // With no comment or no details the search is skipped; in that case, or when no detail has
        // that key, the incoming description passes through unchanged.
        if (controllerComment != null && !CollectionUtils.isEmpty(controllerComment.getCommentDetails())) {
            Optional<CommentDetail> first = controllerComment.getCommentDetails().stream().filter(item -> item.getKey().equals("apiNote")).findFirst();
            return this.nextHandler().resolve(extra, first.map(CommentDetail::getValue).orElse(description));
        } else {
            return this.nextHandler().resolve(extra, description);
        }
    }
}
