package cn.zalrator.easyapi.interview.controller;

import cn.zalrator.easyapi.entity.common.Page;
import cn.zalrator.easyapi.exception.ApidocException;
import cn.zalrator.easyapi.interview.entity.ResponseBody;
import cn.zalrator.easyapi.util.JsonUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * easyapi控制器直接访问时的返回：与统一访问接口一样包装为ResponseBody，ApidocException返回错误信息。
 * 只作用于easyapi的控制器，不影响宿主项目的控制器
 */
@RestControllerAdvice(basePackages = "cn.zalrator.easyapi.interview.controller")
public class EasyapiResponseAdvice implements ResponseBodyAdvice<Object> {

    private final static Map<String, Object> emptyObject = new HashMap<>();
    private final static List<?> emptyList = Collections.emptyList();

    /**
     * 模拟数据按接口原样返回，不包装
     */
    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        return !(returnType.getContainingClass() == UnifiedAccessController.class
                && "mock".equals(returnType.getMethod().getName()));
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType,
                                  Class<? extends HttpMessageConverter<?>> selectedConverterType,
                                  ServerHttpRequest request, ServerHttpResponse response) {
        ResponseBody result = wrap(body, returnType.getParameterType());
        if (StringHttpMessageConverter.class.isAssignableFrom(selectedConverterType)) {
            //返回值为字符串时由字符串转换器写出，需先转为json
            response.getHeaders().setContentType(MediaType.APPLICATION_JSON);
            return JsonUtil.beanToJson(result);
        }
        return result;
    }

    @ExceptionHandler(ApidocException.class)
    public ResponseBody apidocException(ApidocException ae) {
        return ResponseBody.error(ae.getCode(), ae.getMessage());
    }

    private ResponseBody wrap(Object body, Class<?> returnType) {
        if (body instanceof ResponseBody) {
            return ((ResponseBody) body);
        } else if (Collection.class.isAssignableFrom(returnType)) {
            return ResponseBody.success(body == null ? emptyList : body);
        } else if (IPage.class.isAssignableFrom(returnType)) {
            IPage<?> iPage = (IPage<?>) body;
            ResponseBody result = new ResponseBody();
            result.setData(iPage.getRecords());
            result.setCode(200);
            Page page = new Page();
            page.setShowCount(Long.valueOf(iPage.getSize()).intValue());
            page.setCurrentPage(Long.valueOf(iPage.getCurrent()).intValue());
            page.setTotalResult(Long.valueOf(iPage.getTotal()).intValue());
            page.setTotalPage(Long.valueOf(iPage.getPages()).intValue());
            result.setPage(page);
            return result;
        } else {
            return ResponseBody.success(body == null ? emptyObject : body);
        }
    }
}
