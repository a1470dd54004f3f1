/*
 * Contract giving a controller method's Spring RequestMethod, such as GET or POST, using ApiExtra.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

import org.springframework.web.bind.annotation.RequestMethod;

public interface ReadInterfaceRequestMethod {
    RequestMethod requestMethod(Method method, ApiExtra extra);
}
