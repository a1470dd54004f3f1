package cn.zalrator.easyapi.handler.reader.controllers.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;

public class ControllerShowCommentReader extends HandlerChain<ControllerExtra, Boolean> {
    @Override
    public Boolean resolve(ControllerExtra extra, Boolean transfer) {
        // Runs ControllerIgnoreCommentReader directly, starting from null, outside this chain.
        Boolean ignore = new ControllerIgnoreCommentReader().resolve(extra, null);
        if (ignore != null && ignore) {
            // Only a true result changes the value, hiding the controller; false or null leaves transfer.
            return nextHandler().resolve(extra, false);
        }
        return nextHandler().resolve(extra, transfer);
    }
}
