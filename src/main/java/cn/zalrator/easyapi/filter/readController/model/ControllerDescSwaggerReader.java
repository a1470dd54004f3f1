/*
 * Description reader that returns null for every controller, reading neither the class nor the
 * ApiExtra context.
 */
package cn.zalrator.easyapi.filter.readController.model;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readController.ReadControllerDescription;

public class ControllerDescSwaggerReader implements ReadControllerDescription {
    @Override
    public String description(Class controller, ApiExtra extra) {
        return null;
    }
}
