/*
 * Post-processes the response bodies of controllers in the easyapi controller package. supports
 * excludes only UnifiedAccessController methods named mock, whose bodies are written unchanged.
 * Every other body is passed, with its handler method, to UnifiedAccessController.postRequest, and
 * the ResponseBody it returns is written in its place. An ApidocException thrown from these
 * controllers becomes an error ResponseBody carrying its code and message.
 */
package cn.zalrator.easyapi.interview.controller;

import cn.zalrator.easyapi.exception.ApidocException;
import cn.zalrator.easyapi.interview.entity.ResponseBody;
import cn.zalrator.easyapi.util.JsonUtil;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * easyapi控制器直接访问时的返回：用统一访问接口的postRequest包装为ResponseBody，ApidocException返回错误信息。
 * 只作用于easyapi的控制器，不影响宿主项目的控制器
 */
@RestControllerAdvice(basePackages = "cn.zalrator.easyapi.interview.controller")
public class EasyapiResponseAdvice implements ResponseBodyAdvice<Object> {

    /**
     * 模拟数据按接口原样返回，不包装
     */
    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        // The match is by method name, so any overload named mock in that class is also left
        // unwrapped.
        return !(returnType.getContainingClass() == UnifiedAccessController.class
                && "mock".equals(returnType.getMethod().getName()));
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType,
                                  Class<? extends HttpMessageConverter<?>> selectedConverterType,
                                  ServerHttpRequest request, ServerHttpResponse response) {
        ResponseBody result = UnifiedAccessController.postRequest(body, returnType.getMethod());
        // A String return value makes Spring choose the string converter, which cannot write a
        // ResponseBody object. The result is therefore serialized to JSON here, and the content
        // type is set so clients parse it as JSON.
        if (StringHttpMessageConverter.class.isAssignableFrom(selectedConverterType)) {
            //返回值为字符串时由字符串转换器写出，需先转为json
            response.getHeaders().setContentType(MediaType.APPLICATION_JSON);
            return JsonUtil.beanToJson(result);
        }
        return result;
    }

    @ExceptionHandler(ApidocException.class)
    public ResponseBody apidocException(ApidocException ae) {
        // Keeps the exception's own code instead of the default 500 used by the single-argument
        // error.
        return ResponseBody.error(ae.getCode(), ae.getMessage());
    }
}
