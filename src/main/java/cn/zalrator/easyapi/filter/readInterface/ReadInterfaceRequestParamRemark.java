/*
 * Contract returning a controller method's request parameter remark, given its ApiExtra context.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

public interface ReadInterfaceRequestParamRemark {
    String requestParamRemark(Method method, ApiExtra extra);
}
