/*
 * Contract mapping one controller method and its ApiExtra context to a RenewType value.
 */
package cn.zalrator.easyapi.filter.readInterface;

import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.filter.ApiExtra;

import java.lang.reflect.Method;

public interface ReadInterfaceRenewType {
    RenewType renewType(Method method, ApiExtra extra);
}
