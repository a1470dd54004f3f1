package cn.zalrator.easyapi.util.http;

import java.util.List;
import java.util.Map;

/**
 * 请求结果
 */
public class HttpRes {

    private final int responseCode;

    private final Map<String, List<String>> responseHeaders;

    private final String responseMsg;

    public HttpRes(int responseCode, Map<String, List<String>> responseHeaders, String responseMsg) {
        this.responseCode = responseCode;
        this.responseHeaders = responseHeaders;
        this.responseMsg = responseMsg;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    public String getResponseMsg() {
        return responseMsg;
    }
}
