/*
 * Forwards the controller description through the handler chain unchanged, adding no
 * Swagger-derived value at this step.
 */
package cn.zalrator.easyapi.handler.reader.controllers.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;

public class ControllerDescSwaggerReader extends HandlerChain<ControllerExtra, String> {
    @Override
    public String resolve(ControllerExtra extra, String transfer) {
        return nextHandler().resolve(extra,transfer);
    }
}
