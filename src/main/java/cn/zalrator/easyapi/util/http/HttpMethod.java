package cn.zalrator.easyapi.util.http;

/**
 * 请求方式
 */
public enum HttpMethod {
    POST,
    ;
}
