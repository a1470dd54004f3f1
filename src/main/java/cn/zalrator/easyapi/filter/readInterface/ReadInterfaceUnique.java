/*
 * Contract mapping one controller method and its ApiExtra context to a String.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

public interface ReadInterfaceUnique {
    String unique(Method method, ApiExtra extra);
}
