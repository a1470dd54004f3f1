/*
 * Uniform response envelope with a code, a message, the data and optional paging. success sets
 * code 200 and the data, leaving remark and page null. error sets only the code and message, so
 * data and page stay null.
 */
package cn.zalrator.easyapi.interview.entity;

import cn.zalrator.easyapi.entity.common.Page;

/**
 * 接口统一返回格式
 */
public class ResponseBody {

    /**
     * 状态码：200成功，其它为失败
     */
    private Integer code;

    /**
     * 提示信息
     */
    private String remark;

    /**
     * 返回数据
     */
    private Object data;

    /**
     * 分页信息
     */
    private Page page;

    /**
     * 成功，状态码200
     */
    public static ResponseBody success(Object data) {
        ResponseBody body = new ResponseBody();
        body.setCode(200);
        body.setData(data);
        return body;
    }

    /**
     * 失败，状态码500
     */
    public static ResponseBody error(String msg) {
        // Delegates with 500 as the code.
        return error(500, msg);
    }

    /**
     * Any code may be passed, including 200. The exception advice uses this overload with the
     * exception's own code.
     */
    public static ResponseBody error(Integer code, String msg) {
        ResponseBody body = new ResponseBody();
        body.setCode(code);
        body.setRemark(msg);
        return body;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
