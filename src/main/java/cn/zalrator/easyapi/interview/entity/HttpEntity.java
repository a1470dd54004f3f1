/*
 * Describes one outgoing HTTP request for a test run. It holds the target URL and method, the body
 * kind, headers and parameters kept as JSON text, files to upload keyed by parameter name with a
 * local path, and the response decodings taken from the test group. It is a plain holder: nothing
 * here checks that the JSON strings parse or that bodyType names a BodyType constant.
 */
package cn.zalrator.easyapi.interview.entity;

import cn.zalrator.easyapi.logic.unit.GroupDecode;

import java.util.List;
import java.util.Map;

/**
 * 网络请求参数
 */
public class HttpEntity {

    /**
     * 请求地址
     */
    private String url;

    /**
     * 请求方式
     */
    private String method;

    /**
     * 请求体类型，BodyType的名称
     */
    private String bodyType;

    /**
     * 请求头，JSON对象
     */
    private String jsonHeaders;

    /**
     * 请求参数，JSON
     */
    private String jsonParams;

    /**
     * 上传的文件：参数名与本地文件路径
     */
    private Map<String, String> files;

    /**
     * 执行测试时对响应数据的解密，取自测试分组
     */
    private List<GroupDecode> decodes;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getJsonHeaders() {
        return jsonHeaders;
    }

    public void setJsonHeaders(String jsonHeaders) {
        this.jsonHeaders = jsonHeaders;
    }

    public String getJsonParams() {
        return jsonParams;
    }

    public void setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
    }

    /**
     * Returns the stored map itself, so callers' changes show up here. The map is null until set.
     */
    public Map<String, String> getFiles() {
        return files;
    }

    public void setFiles(Map<String, String> files) {
        this.files = files;
    }

    public List<GroupDecode> getDecodes() {
        return decodes;
    }

    public void setDecodes(List<GroupDecode> decodes) {
        this.decodes = decodes;
    }
}
