package cn.zalrator.easyapi.util.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求内容：请求头、原始请求体、表单参数、上传文件
 */
public class HttpReq {

    private final Map<String, String> headers = new LinkedHashMap<>();

    /**
     * 原始请求体，表单参数与文件为空时发送
     */
    private String body;

    private Map<String, Object> param;

    /**
     * 参数名与本地文件路径
     */
    private Map<String, String> fileParams;

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void addParam(String body) {
        this.body = body;
    }

    public void setParam(Map<String, Object> param) {
        this.param = param;
    }

    public void setFileParams(Map<String, String> fileParams) {
        this.fileParams = fileParams;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public Map<String, Object> getParam() {
        return param;
    }

    public Map<String, String> getFileParams() {
        return fileParams;
    }
}
