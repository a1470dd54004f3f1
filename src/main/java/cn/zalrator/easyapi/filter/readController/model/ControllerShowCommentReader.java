/*
 * Show reader that returns null for every controller, reading neither the class nor the extra.
 */
package cn.zalrator.easyapi.filter.readController.model;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readController.ReadControllerShow;

public class ControllerShowCommentReader implements ReadControllerShow {
    @Override
    public Boolean show(Class controller, ApiExtra extra) {
        return null;
    }
}
