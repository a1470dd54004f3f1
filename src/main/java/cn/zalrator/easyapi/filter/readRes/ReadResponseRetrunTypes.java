/*
 * A single-method contract that turns a reflected Method and an ApiExtra into a list of
 * MethodParam.
 */
package cn.zalrator.easyapi.filter.readRes;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.lang.reflect.Method;
import java.util.List;

public interface ReadResponseRetrunTypes {

    List<MethodParam> returnTypes(Method method, ApiExtra apiExtra);

}
