/*
 * Contract deciding, per controller class and ApiExtra, whether to ignore it, as a nullable
 * Boolean.
 */
package cn.zalrator.easyapi.filter.readController;

import cn.zalrator.easyapi.filter.ApiExtra;

/**
 * 用来判断是否需要忽略的Controller接口类
 * @port controller:作为该类的是否需要忽略的判断
 * @return 是否需要随获取
 */
public interface ReadControllerIgnore {
    Boolean ignore(Class controller, ApiExtra extra);
}
