/*
 * Contract returning the display name of one controller method, given ApiExtra.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

public interface ReadInterfaceShowName {
    String showName(Method method, ApiExtra extra);
}
