/*
 * Maps one row of EASYAPI_ROLE through MyBatis-Plus: a role's name and description plus two 0/1
 * flags, one for default role and one for super admin status. Columns are described by @Schema for
 * the data source layer, and shared fields come from BaseDbEntity.
 */
package cn.zalrator.easyapi.entity.db.auth;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 角色管理
 */
@TableName("EASYAPI_ROLE")
public class DBRoleEntity extends BaseDbEntity {
    @Schema(columnName = "ROLE_NAME", columnType = ColumnType.text, length = "255", comment = "角色名称")
    @ApidocComment("角色名称")
    private String roleName;

    @Schema(columnName = "DESCRIPTION", columnType = ColumnType.text, length = "255", comment = "角色说明")
    @ApidocComment("角色说明")
    private String description;

    /**
     * 是否默认角色：0-否 1-是
     */
    @Schema(columnName = "DEFAULT_ROLE", columnType = ColumnType.integer, length = "1", comment = "是否默认角色：0-否 1-是")
    @ApidocComment("是否默认角色：0-否 1-是")
    private Integer defaultRole;

    /**
     * 是否超级管理员:0-不是  1-是
     */
    @Schema(columnName = "SUPER_ADMIN_STATUS", columnType = ColumnType.integer, length = "1", comment = "是否超级管理员:0-不是  1-是")
    @ApidocComment("是否超级管理员:0-不是  1-是")
    private Integer superAdminStatus;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Both flags are boxed Integers, so a row whose column holds no value reads back as null
     * rather than 0. Check for null before comparing to 1.
     */
    public Integer getSuperAdminStatus() {
        return superAdminStatus;
    }

    public void setSuperAdminStatus(Integer superAdminStatus) {
        this.superAdminStatus = superAdminStatus;
    }

    public Integer getDefaultRole() {
        return defaultRole;
    }

    public void setDefaultRole(Integer defaultRole) {
        this.defaultRole = defaultRole;
    }
}
