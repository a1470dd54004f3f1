/*
 * Contract returning one controller method's description, given its ApiExtra context.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

public interface ReadInterfaceDescription {
    String description(Method method, ApiExtra extra);
}
