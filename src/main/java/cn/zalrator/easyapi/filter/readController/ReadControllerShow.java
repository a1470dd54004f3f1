package cn.zalrator.easyapi.filter.readController;

import cn.zalrator.easyapi.filter.ApiExtra;

/**
 * Controller接口判断是否显示
 * @port controller:作为接口显示的判断
 * @return 是否显示
 */
public interface ReadControllerShow {
    /**
     * Boxed Boolean, so an implementation may return null instead of true or false.
     */
    Boolean show(Class controller, ApiExtra extra);
}
