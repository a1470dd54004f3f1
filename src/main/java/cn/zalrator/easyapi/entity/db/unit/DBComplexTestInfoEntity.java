/*
 * Keeps the record of a single request made during a complex test. It holds what was sent (headers
 * and parameters), what came back (HTTP status, headers, body), and how the assertion judged it:
 * the key, comparison and expected value, the actual value found, and a success flag. testId ties
 * the row to its DBComplexTestEntity summary, and interfaceId ties it to the interface tested.
 * Every accessor passes values through unchanged.
 */
package cn.zalrator.easyapi.entity.db.unit;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 复杂测试中一次请求的结果
 */
@TableName("EASYAPI_COMPLEX_TEST_INFO")
public class DBComplexTestInfoEntity extends BaseDbEntity {
    /**
     * Holds the id of a DBComplexTestEntity row. Many rows may share it, one per recorded request.
     */
    @Schema(columnName = "TEST_ID", columnType = ColumnType.bigint, length = "20", comment = "测试id")
    @ApidocComment("测试id")
    private Long testId;

    @Schema(columnName = "INTERFACE_ID", columnType = ColumnType.bigint, length = "20", comment = "接口id")
    @ApidocComment("接口id")
    private Long interfaceId;

    @Schema(columnName = "REQUEST_HEADERS", columnType = ColumnType.text, length = "2000", comment = "请求头JSON")
    @ApidocComment("请求头JSON")
    private String requestHeaders;

    @Schema(columnName = "REQUEST_PARAM", columnType = ColumnType.text, length = "2000", comment = "请求参数JSON")
    @ApidocComment("请求参数JSON")
    private String requestParam;

    /**
     * Status code as an Integer, for example 200 or 404. It stays null until set.
     */
    @Schema(columnName = "HTTP_STATUS", columnType = ColumnType.integer, length = "10", comment = "http状态码")
    @ApidocComment("http状态码")
    private Integer httpStatus;

    @Schema(columnName = "RESPONSE_HEADERS", columnType = ColumnType.text, length = "2000", comment = "响应头JSON")
    @ApidocComment("响应头JSON")
    private String responseHeaders;

    /**
     * Body text with a declared length of 2000. The class itself does not shorten longer bodies.
     */
    @Schema(columnName = "RESPONSE_RESULT", columnType = ColumnType.text, length = "2000", comment = "响应内容")
    @ApidocComment("响应内容")
    private String responseResult;

    @Schema(columnName = "SUCCESS_KEY", columnType = ColumnType.text, length = "255", comment = "断言的key")
    @ApidocComment("断言的key")
    private String successKey;

    @Schema(columnName = "SUCCESS_OPER", columnType = ColumnType.text, length = "255", comment = "断言的比较方式")
    @ApidocComment("断言的比较方式")
    private String successOper;

    @Schema(columnName = "SUCCESS_VAL", columnType = ColumnType.text, length = "255", comment = "断言的值")
    @ApidocComment("断言的值")
    private String successVal;

    /**
     * The value found for successKey, kept as text beside successVal. For example, an expected "0"
     * and a found "0" under an equality comparison would count as a success.
     */
    @Schema(columnName = "REAL_VAL", columnType = ColumnType.text, length = "255", comment = "实际的值")
    @ApidocComment("实际的值")
    private String realVal;

    /**
     * Not derived from realVal and successVal in this class. Whoever fills in realVal must also
     * set this flag: 1 for success, 0 for failure.
     */
    @Schema(columnName = "SUCCESS_STATUS", columnType = ColumnType.integer, length = "1", comment = "是否成功：0-失败 1-成功")
    @ApidocComment("是否成功：0-失败 1-成功")
    private Integer successStatus;

    public Long getTestId() {
        return testId;
    }

    public void setTestId(Long testId) {
        this.testId = testId;
    }

    public Long getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Long interfaceId) {
        this.interfaceId = interfaceId;
    }

    public String getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(String requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    public Integer getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public String getResponseResult() {
        return responseResult;
    }

    public void setResponseResult(String responseResult) {
        this.responseResult = responseResult;
    }

    public String getSuccessKey() {
        return successKey;
    }

    public void setSuccessKey(String successKey) {
        this.successKey = successKey;
    }

    public String getSuccessOper() {
        return successOper;
    }

    public void setSuccessOper(String successOper) {
        this.successOper = successOper;
    }

    public String getSuccessVal() {
        return successVal;
    }

    public void setSuccessVal(String successVal) {
        this.successVal = successVal;
    }

    public String getRealVal() {
        return realVal;
    }

    public void setRealVal(String realVal) {
        this.realVal = realVal;
    }

    public Integer getSuccessStatus() {
        return successStatus;
    }

    public void setSuccessStatus(Integer successStatus) {
        this.successStatus = successStatus;
    }
}
