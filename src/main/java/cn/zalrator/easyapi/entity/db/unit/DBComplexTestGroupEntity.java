/*
 * Stores one group setting for a complex test on an interface: the number of threads it uses, plus
 * the request headers and parameters it sends, both as JSON text. The fields map straight to
 * columns with no conversion, so callers serialise the JSON before setting it.
 */
package cn.zalrator.easyapi.entity.db.unit;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 复杂测试的分组
 */
@TableName("EASYAPI_COMPLEX_TEST_GROUP")
public class DBComplexTestGroupEntity extends BaseDbEntity {
    @Schema(columnName = "INTERFACE_ID", columnType = ColumnType.bigint, length = "20", comment = "接口id")
    @ApidocComment("接口id")
    private Long interfaceId;

    /**
     * Plain Integer with no default or bounds check, so zero, negative or null thread counts are
     * not rejected here.
     */
    @Schema(columnName = "THREAD_COUNT", columnType = ColumnType.integer, length = "10", comment = "线程数")
    @ApidocComment("线程数")
    private Integer threadCount;

    /**
     * JSON kept as text with a declared length of 2000. Nothing in this class parses or validates
     * it.
     */
    @Schema(columnName = "REQUEST_HEADERS", columnType = ColumnType.text, length = "2000", comment = "请求头JSON")
    @ApidocComment("请求头JSON")
    private String requestHeaders;

    @Schema(columnName = "REQUEST_PARAM", columnType = ColumnType.text, length = "2000", comment = "请求参数JSON")
    @ApidocComment("请求参数JSON")
    private String requestParam;

    public Long getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Long interfaceId) {
        this.interfaceId = interfaceId;
    }

    public Integer getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(Integer threadCount) {
        this.threadCount = threadCount;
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
}
