/*
 * Records the summary of one complex test run against an interface. It stores who ran it, which
 * groups took part, the assertion applied (key, comparison and expected value), how many requests
 * passed and failed, and the elapsed time. Per-request rows in DBComplexTestInfoEntity carry a
 * testId, and group settings sit in DBComplexTestGroupEntity rows tied by interfaceId.
 */
package cn.zalrator.easyapi.entity.db.unit;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 复杂测试的结果
 */
@TableName("EASYAPI_COMPLEX_TEST")
public class DBComplexTestEntity extends BaseDbEntity {
    @Schema(columnName = "INTERFACE_ID", columnType = ColumnType.bigint, length = "20", comment = "接口id")
    @ApidocComment("接口id")
    private Long interfaceId;

    @Schema(columnName = "USER_ID", columnType = ColumnType.bigint, length = "20", comment = "测试用户id")
    @ApidocComment("测试用户id")
    private Long userId;

    /**
     * Group ids joined by commas in one text column declared 255 characters long, so the whole
     * list must fit that length. Nothing here splits or validates the ids.
     */
    @Schema(columnName = "GROUP_IDS", columnType = ColumnType.text, length = "255", comment = "测试分组id，逗号分隔")
    @ApidocComment("测试分组id，逗号分隔")
    private String groupIds;

    /**
     * Key, comparison and expected value together form one assertion. The same three fields appear
     * on DBComplexTestInfoEntity, where realVal adds the value actually observed.
     */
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
     * The counts have no column default and stay null until set. Their sum is the total judged:
     * for example, 48 successes and 2 failures make 50.
     */
    @Schema(columnName = "SUCCESS_COUNT", columnType = ColumnType.integer, length = "10", comment = "成功次数")
    @ApidocComment("成功次数")
    private Integer successCount;

    @Schema(columnName = "FAIL_COUNT", columnType = ColumnType.integer, length = "10", comment = "失败次数")
    @ApidocComment("失败次数")
    private Integer failCount;

    /**
     * Milliseconds in a Long, so totals beyond the Integer range, such as 3,000,000,000 ms, still
     * fit.
     */
    @Schema(columnName = "TIME_CONSUMING", columnType = ColumnType.bigint, length = "20", comment = "耗时（毫秒）")
    @ApidocComment("耗时（毫秒）")
    private Long timeConsuming;

    public Long getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Long interfaceId) {
        this.interfaceId = interfaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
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

    public Integer getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }

    public Integer getFailCount() {
        return failCount;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    public Long getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(Long timeConsuming) {
        this.timeConsuming = timeConsuming;
    }
}
