/*
 * Maps one account row of EASYAPI_USER through MyBatis-Plus: login name and password, profile
 * text, last login time, and 0/1 flags for disabled, super admin and hidden. It also holds a role
 * id and two text columns that each contain a collection of ids. The codes list lives on the
 * object only and has no column. Some accessor names differ from their field names, since
 * getPassword reads accountPassword and getDisable reads disabled, so trace a column by its field
 * rather than by its accessor.
 */
package cn.zalrator.easyapi.entity.db.auth;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.List;

/**
 * 权限账户
 */
@TableName("EASYAPI_USER")
public class DBUserEntity extends BaseDbEntity {
    /**
     * 账号
     */
    @Schema(columnName = "ACCOUNT", columnType = ColumnType.text, length = "255", comment = "账号名")
    @ApidocComment("账号名")
    private String account;
    /**
     * 密码
     */
    @Schema(columnName = "ACCOUNT_PASSWORD", columnType = ColumnType.text, length = "255", comment = "密码")
    @ApidocComment("密码")
    @TableField(value = "account_password")
    private String accountPassword;

    /**
     * 电话
     */
    @Schema(columnName = "MOBILE", columnType = ColumnType.text, length = "255", comment = "手机号码")
    @ApidocComment("手机号码")
    private String mobile;

    /**
     * 用户介绍
     */
    @Schema(columnName = "DESCRIPTION", columnType = ColumnType.text, length = "255", comment = "介绍")
    @ApidocComment("介绍")
    private String description;

    /**
     * 头像
     */
    @Schema(columnName = "HEADER_IMG", columnType = ColumnType.text, length = "255", comment = "头像")
    @ApidocComment("头像")
    private String headerImg;
    /**
     * 用户昵称
     */
    @Schema(columnName = "NICK_NAME", columnType = ColumnType.text, length = "255", comment = "昵称")
    @ApidocComment("昵称")
    private String nickName;

    /**
     * 上次登陆时间
     */
    @Schema(columnName = "LAST_LOGIN_TIME", columnType = ColumnType.bigint, length = "20", comment = "上次登陆时间")
    @ApidocComment("上次登陆时间")
    private Long lastLoginTime;

    /**
     * 禁用状态0启用；1禁用
     */
    @Schema(columnName = "DISABLED", columnType = ColumnType.integer, length = "1", defaultVal = "0", comment = "0-未禁用 1-已禁用")
    @ApidocComment("0-未禁用 1-已禁用")
    @TableField("disabled")
    private Integer disabled;
    /**
     * 超级管理员状态0非超级管理员；1是超级管理员
     */
    @Schema(columnName = "SUPER_ADMIN_STATUS", columnType = ColumnType.integer, length = "1", defaultVal = "0", comment = "是否超级管理员:0-不是  1-是")
    @ApidocComment("是否超级管理员:0-不是  1-是")
    private Integer superAdminStatus;

    /**
     * Links the account to a single role by id. The column is a plain bigint with no default.
     */
    @Schema(columnName = "ROLE_ID", columnType = ColumnType.bigint, length = "20", comment = "角色id")
    @ApidocComment("角色id")
    private Long roleId;

    /**
     * Follows the same 0/1 convention as the other flag columns and declares 0 as its default.
     */
    @Schema(columnName = "HIDDEN", columnType = ColumnType.integer, length = "1", defaultVal = "0", comment = "是否隐藏:0-不隐藏  1-隐藏")
    @ApidocComment("是否隐藏:0-不隐藏  1-隐藏")
    private Integer hidden;

    /**
     * 上一次打开的接口id集合
     */
    @Schema(columnName = "LAST_OPEND_INTERFACE_IDS", columnType = ColumnType.text, length = "255", comment = "上次打开的接口id集合")
    @ApidocComment("上次打开的接口id集合")
    private String lastOpendInterfaceIds;

    /**
     * 绑定的项目id集合
     */
    @Schema(columnName = "BIND_PROJECT_IDS", columnType = ColumnType.text, length = "255", comment = "绑定的项目id集合")
    @ApidocComment("绑定的项目id集合")
    private String bindProjectIds;

    /**
     * exist = false tells MyBatis-Plus that this field has no column, so it is left out of
     * generated inserts, updates and selects.
     */
    @TableField(exist = false)
    private List<String> codes;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return accountPassword;
    }

    public void setPassword(String password) {
        this.accountPassword = password;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Reads the disabled field, where 0 means enabled and 1 means disabled. The column declares 0
     * as its default.
     */
    public Integer getDisable() {
        return disabled;
    }

    public void setDisable(Integer disable) {
        this.disabled = disable;
    }

    public Integer getSuperAdminStatus() {
        return superAdminStatus;
    }

    public void setSuperAdminStatus(Integer superAdminStatus) {
        this.superAdminStatus = superAdminStatus;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getHidden() {
        return hidden;
    }

    public void setHidden(Integer hidden) {
        this.hidden = hidden;
    }

    public String getLastOpendInterfaceIds() {
        return lastOpendInterfaceIds;
    }

    public void setLastOpendInterfaceIds(String lastOpendInterfaceIds) {
        this.lastOpendInterfaceIds = lastOpendInterfaceIds;
    }

    /**
     * Returns the same list reference that was passed to setCodes, without a copy.
     */
    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    /**
     * Uses the same single-text-column form as the last opened interface ids, here for bound
     * project ids.
     */
    public String getBindProjectIds() {
        return bindProjectIds;
    }

    public void setBindProjectIds(String bindProjectIds) {
        this.bindProjectIds = bindProjectIds;
    }
}
