/*
 * Forwards the controller show flag down the handler chain as received, deriving nothing from
 * Swagger annotations at this step.
 */
package cn.zalrator.easyapi.handler.reader.controllers.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;

public class ControllerShowSwaggerReader extends HandlerChain<ControllerExtra, Boolean> {
    @Override
    public Boolean resolve(ControllerExtra extra, Boolean transfer) {
        return nextHandler().resolve(extra,transfer);
    }
}
