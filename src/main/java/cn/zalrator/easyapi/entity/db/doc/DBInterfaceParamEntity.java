/*
 * Holds the four text payloads of one interface: request parameters, return parameter, request
 * mock and response mock. Each is kept twice, as a String for callers and as a UTF-8 byte array,
 * which is the only form mapped to a column. Every setter on either side rewrites its partner, so
 * whichever side was set last decides both values. interfaceId ties the row to its interface.
 */
package cn.zalrator.easyapi.entity.db.doc;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.util.StringUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.nio.charset.StandardCharsets;

import org.apache.ibatis.type.JdbcType;

/**
 * 接口的参数：请求、响应参数及其模拟值。文本较长，只以UTF-8的BLOB存储，字符串属性不是列，由setter与字节保持一致
 */
@TableName("EASYAPI_INTERFACE_PARAM")
public class DBInterfaceParamEntity extends BaseDbEntity {

    @Schema(columnName = "INTERFACE_ID", columnType = ColumnType.bigint, length = "20", comment = "接口id")
    @ApidocComment("接口id")
    private Long interfaceId;

    /**
     * Only setRequestParameters and setRequestParametersBytes assign this, so it is null after
     * construction until one of them runs.
     */
    @TableField(exist = false)
    private String requestParameters;

    /**
     * Mapped with JdbcType.BLOB so the value goes to the driver as binary. Unlike the text
     * columns, it has no declared length.
     */
    @Schema(columnName = "REQUEST_PARAMETERS_BYTES", columnType = ColumnType.blob, comment = "请求参数JSON")
    @ApidocComment("请求参数JSON")
    @TableField(jdbcType = JdbcType.BLOB)
    private byte[] requestParametersBytes;

    @TableField(exist = false)
    private String returnParameter;

    @Schema(columnName = "RETURN_PARAMETER_BYTES", columnType = ColumnType.blob, comment = "响应参数JSON")
    @ApidocComment("响应参数JSON")
    @TableField(jdbcType = JdbcType.BLOB)
    private byte[] returnParameterBytes;

    @TableField(exist = false)
    private String requestMock;

    @Schema(columnName = "REQUEST_MOCK_BYTES", columnType = ColumnType.blob, comment = "请求参数模拟值")
    @ApidocComment("请求参数模拟值")
    @TableField(jdbcType = JdbcType.BLOB)
    private byte[] requestMockBytes;

    @TableField(exist = false)
    private String responseMock;

    @Schema(columnName = "RESPONSE_MOCK_BYTES", columnType = ColumnType.blob, comment = "响应内容模拟值")
    @ApidocComment("响应内容模拟值")
    @TableField(jdbcType = JdbcType.BLOB)
    private byte[] responseMockBytes;

    public Long getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Long interfaceId) {
        this.interfaceId = interfaceId;
    }

    public String getRequestParameters() {
        return requestParameters;
    }

    public void setRequestParameters(String requestParameters) {
        this.requestParameters = requestParameters;
        // A string that StringUtil.isEmpty accepts leaves the bytes null rather than a zero-length
        // array, so it is written as a null BLOB while this String field still holds it. Any other
        // string is encoded; for example "中文" becomes 6 bytes, 3 per character.
        this.requestParametersBytes = StringUtil.isEmpty(requestParameters) ? null : requestParameters.getBytes(StandardCharsets.UTF_8);
    }

    public byte[] getRequestParametersBytes() {
        return requestParametersBytes;
    }

    public void setRequestParametersBytes(byte[] requestParametersBytes) {
        this.requestParametersBytes = requestParametersBytes;
        // Null bytes clear the string, but a zero-length array gives an empty string. The array is
        // kept by reference, so changing it afterwards alters what is stored without touching the
        // string already decoded.
        this.requestParameters = requestParametersBytes == null ? null : new String(requestParametersBytes, StandardCharsets.UTF_8);
    }

    public String getReturnParameter() {
        return returnParameter;
    }

    public void setReturnParameter(String returnParameter) {
        this.returnParameter = returnParameter;
        // Uses the same empty-to-null rule as setRequestParameters, so the String field may hold a
        // value that the byte field does not reproduce.
        this.returnParameterBytes = StringUtil.isEmpty(returnParameter) ? null : returnParameter.getBytes(StandardCharsets.UTF_8);
    }

    public byte[] getReturnParameterBytes() {
        return returnParameterBytes;
    }

    public void setReturnParameterBytes(byte[] returnParameterBytes) {
        this.returnParameterBytes = returnParameterBytes;
        // Decodes with UTF-8 like the other byte setters. Bytes that are not valid UTF-8 come out
        // as U+FFFD instead of raising an error.
        this.returnParameter = returnParameterBytes == null ? null : new String(returnParameterBytes, StandardCharsets.UTF_8);
    }

    public String getRequestMock() {
        return requestMock;
    }

    public void setRequestMock(String requestMock) {
        this.requestMock = requestMock;
        // Same pairing as the request parameters: only the bytes reach the REQUEST_MOCK_BYTES
        // column.
        this.requestMockBytes = StringUtil.isEmpty(requestMock) ? null : requestMock.getBytes(StandardCharsets.UTF_8);
    }

    public byte[] getRequestMockBytes() {
        return requestMockBytes;
    }

    public void setRequestMockBytes(byte[] requestMockBytes) {
        this.requestMockBytes = requestMockBytes;
        // Passing null here also clears requestMock, so both forms are reset together.
        this.requestMock = requestMockBytes == null ? null : new String(requestMockBytes, StandardCharsets.UTF_8);
    }

    public String getResponseMock() {
        return responseMock;
    }

    public void setResponseMock(String responseMock) {
        this.responseMock = responseMock;
        // The response mock follows the same empty-to-null rule on the way to its BLOB.
        this.responseMockBytes = StringUtil.isEmpty(responseMock) ? null : responseMock.getBytes(StandardCharsets.UTF_8);
    }

    public byte[] getResponseMockBytes() {
        return responseMockBytes;
    }

    public void setResponseMockBytes(byte[] responseMockBytes) {
        this.responseMockBytes = responseMockBytes;
        // Refreshes responseMock from the bytes, so a row filled through this setter exposes both
        // forms.
        this.responseMock = responseMockBytes == null ? null : new String(responseMockBytes, StandardCharsets.UTF_8);
    }
}
