/*
 * Maps one row of EASYAPI_ROLE_AUTH through MyBatis-Plus, linking a role id and a module id to an
 * integer auth code. The @Schema annotations describe each column's name, type, length and comment
 * for the data source layer. Anything beyond these three columns comes from BaseDbEntity.
 */
package cn.zalrator.easyapi.entity.db.auth;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 角色权限管理
 */
@TableName("EASYAPI_ROLE_AUTH")
public class DBRoleAuthEntity extends BaseDbEntity {
    /**
     * 模块id
     */
    @Schema(columnName = "MODULE_ID", columnType = ColumnType.bigint, length = "20", comment = "模块id")
    @ApidocComment("模块id")
    private Long moduleId;

    /**
     * 角色id
     */
    @Schema(columnName = "ROLE_ID", columnType = ColumnType.bigint, length = "20", comment = "角色id")
    @ApidocComment("角色id")
    private Long roleId;

    /**
     * 可访问的接口编码
     */
    @Schema(columnName = "AUTH_CODE", columnType = ColumnType.integer, length = "10", comment = "可访问的接口编码")
    @ApidocComment("可访问的接口编码")
    private Integer authCode;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    /**
     * Returns the code as an Integer. The user temporary auth table stores its AUTH_CODE column as
     * text, so values from the two tables need converting before they can be compared.
     */
    public Integer getAuthCode() {
        return authCode;
    }

    public void setAuthCode(Integer authCode) {
        this.authCode = authCode;
    }
}
