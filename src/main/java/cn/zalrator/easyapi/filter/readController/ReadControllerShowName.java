package cn.zalrator.easyapi.filter.readController;

import cn.zalrator.easyapi.filter.ApiExtra;

/**
 * Controller接口显示的名字
 * @port controller:作为接口显示的名字的判断
 * @return 显示的名字
 */
public interface ReadControllerShowName {
    /**
     * Gives the display name shown for a controller class, or null.
     */
    String showName(Class controller, ApiExtra extra);
}
