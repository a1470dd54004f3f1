/*
 * Ignore reader that returns null for every controller, reading neither the class nor the extra.
 */
package cn.zalrator.easyapi.filter.readController.model;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readController.ReadControllerIgnore;

public class ControllerIgnoreSwaggerReader implements ReadControllerIgnore {
    @Override
    public Boolean ignore(Class controller, ApiExtra extra) {
        return null;
    }
}
