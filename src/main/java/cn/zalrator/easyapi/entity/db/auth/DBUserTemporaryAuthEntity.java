/*
 * Maps one row of EASYAPI_USER_TEMPORARY_AUTH through MyBatis-Plus, tying a user id and a module
 * id to an auth code. Rows are keyed by user id, whereas the role auth table keys them by role id.
 * Shared fields come from BaseDbEntity.
 */
package cn.zalrator.easyapi.entity.db.auth;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 用户临时权限管理
 */
@TableName("EASYAPI_USER_TEMPORARY_AUTH")
public class DBUserTemporaryAuthEntity extends BaseDbEntity {
    /**
     * 模块id
     */
    @Schema(columnName = "MODULE_ID", columnType = ColumnType.bigint, length = "20", comment = "模块id")
    @ApidocComment("模块id")
    private Long moduleId;

    /**
     * 用户id
     */
    @Schema(columnName = "USER_ID", columnType = ColumnType.bigint, length = "20", comment = "用户id")
    @ApidocComment("用户id")
    private Long userId;

    /**
     * 可访问的接口编码
     */
    @Schema(columnName = "AUTH_CODE", columnType = ColumnType.text, length = "255", comment = "可访问的接口编码")
    @ApidocComment("可访问的接口编码")
    private String authCode;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * AUTH_CODE here is a text column of length 255 read as a String. The role auth entity reads
     * its column of the same name as an Integer, so values must be converted before they are
     * compared or merged.
     */
    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
