/*
 * Contract mapping one controller method and its ApiExtra context to a BodyType.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.entity.common.BodyType;
import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

public interface ReadInterfaceBodyType {
    BodyType bodyType(Method method, ApiExtra extra);
}
