package cn.zalrator.easyapi.util.http;

/**
 * 创建网络请求，使用jdk自带的HttpClient（HttpImplEnum.jdk）
 */
public class HttpUtilFactory {

    public static HttpOperation fastCreate(String url, HttpMethod method) {
        return fastCreate(url, method.name());
    }

    public static HttpOperation fastCreate(String url, String method) {
        return new HttpOperation(url, method);
    }
}
