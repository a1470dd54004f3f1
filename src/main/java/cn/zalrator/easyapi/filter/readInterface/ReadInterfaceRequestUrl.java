/*
 * Contract returning the request URL of one controller method, given ApiExtra.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

public interface ReadInterfaceRequestUrl {
    String requestUrl(Method method, ApiExtra extra);
}
