/*
 * Contract returning a controller method's response parameter remark, given its ApiExtra context.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

public interface ReadInterfaceResponseParamRemark {
    String responseParamRemark(Method method, ApiExtra extra);
}
