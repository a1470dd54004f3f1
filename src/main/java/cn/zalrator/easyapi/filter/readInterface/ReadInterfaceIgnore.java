/*
 * Contract deciding, as a nullable Boolean, whether one controller method is ignored.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

public interface ReadInterfaceIgnore {
    Boolean ignore(Method method, ApiExtra extra);
}
