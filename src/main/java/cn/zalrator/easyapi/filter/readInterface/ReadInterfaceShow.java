/*
 * Contract deciding, as a nullable Boolean, whether one controller method is shown.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

public interface ReadInterfaceShow {
    Boolean show(Method method, ApiExtra extra);
}
