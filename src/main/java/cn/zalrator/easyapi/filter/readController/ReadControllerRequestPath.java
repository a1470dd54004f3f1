package cn.zalrator.easyapi.filter.readController;

import cn.zalrator.easyapi.filter.ApiExtra;

/**
 * Controller接口的请求路径
 * @port controller:作为请求路径的判断
 * @return 请求路径
 */
public interface ReadControllerRequestPath {
    /**
     * Resolves the request path of a controller class from the supplied extra context.
     */
    String requestPath(Class controller,ApiExtra extra);
}
