/*
 * Author reader that returns null for every controller, reading neither the class nor the extra.
 */
package cn.zalrator.easyapi.filter.readController.model;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readController.ReadControllerAuthor;

public class ControllerAuthorSwaggerReader implements ReadControllerAuthor {
    @Override
    public String author(Class controller, ApiExtra extra) {
        return null;
    }
}
