/*
 * Request path reader that returns null for every controller, reading neither the class nor the
 * ApiExtra context.
 */
package cn.zalrator.easyapi.filter.readController.model;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readController.ReadControllerRequestPath;

public class ControllerRequestPathCommentReader implements ReadControllerRequestPath {
    @Override
    public String requestPath(Class controller, ApiExtra extra) {
        return null;
    }
}
