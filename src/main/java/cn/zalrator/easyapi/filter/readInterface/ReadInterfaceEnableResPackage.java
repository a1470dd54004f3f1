/*
 * Decided per reflected Method with its ApiExtra, and the Boolean result can be null.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

/**
 * 判断接口出参是否需要重新组装成对象
 */
public interface ReadInterfaceEnableResPackage {
    Boolean enableResPackage(Method method, ApiExtra extra);
}
