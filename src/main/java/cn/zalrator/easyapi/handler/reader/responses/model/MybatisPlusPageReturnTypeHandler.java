/*
 * Response-chain handler that, when a controller method's declared return type is an IPage, stops
 * the chain and answers a single MethodParam typed as a List of the page's first generic argument;
 * any other method goes to the next handler with the response unchanged.
 */
package cn.zalrator.easyapi.handler.reader.responses.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ResponseExtra;
import cn.zalrator.easyapi.logic.creator.MethodParam;
import cn.zalrator.easyapi.parameterized.GenericTypeUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * 当返回值是mybatis-plus的IPage时，替换paramType为以page内部数据泛型为元素的List类型
 */
public class MybatisPlusPageReturnTypeHandler extends HandlerChain<ResponseExtra, List<MethodParam>> {
    @Override
    public List<MethodParam> resolve(ResponseExtra extra, List<MethodParam> response) {
        Method method = extra.getInterfaceExtra().getMethod();
        if (IPage.class.isAssignableFrom(method.getReturnType())) {
            MethodParam methodParam = new MethodParam();
            // 获取第一个泛型参数
            Type type = GenericTypeUtil.getGenericTypes(method.getGenericReturnType(), 0);
            // Hand-built ParameterizedType, so a method returning IPage<User> is described as
            // List<User>; the owner type is null because List is a top-level type.
            Type listType = new ParameterizedType() {

                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{type};
                }

                @Override
                public Type getRawType() {
                    return List.class;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };
            methodParam.setParamType(listType);
            // The chain ends here, so later handlers never see IPage-returning methods.
            return Collections.singletonList(methodParam);
        }
        return this.nextHandler().resolve(extra, response);
    }
}
