/*
 * Maps a module's host environment, a named base address, to EASYAPI_MODULE_HOST. Each row holds
 * its module id, display name, description, address and three 0/1 integer flags: disabled,
 * deletable and default. Several accessors use names that differ from their fields: getName for
 * hostName, getHost for hostAddress and getDisable for disabled. As a result, the property names
 * seen through the getters do not match the column names.
 */
package cn.zalrator.easyapi.entity.db.doc;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName(value="EASYAPI_MODULE_HOST")
public class DBModuleHostEntity extends BaseDbEntity {

    /**
     * Links the host to its module by id value only.
     */
    @Schema(columnName = "MODULE_ID",columnType = ColumnType.bigint,length = "20" , comment ="模块id")
    @ApidocComment("模块id")
    private Long moduleId;


    @Schema(columnName = "HOST_NAME",columnType = ColumnType.text,length = "255" , comment ="环境名称")
    @ApidocComment("环境名称")
    @TableField(value = "host_name")
    private String hostName;


    @Schema(columnName = "DESCRIPTION",columnType = ColumnType.text,length = "255" , comment ="环境描述")
    @ApidocComment("环境描述")
    private String description;

    /**
     * Stores an IP address or domain as free text of up to 255 characters; nothing here checks its
     * format.
     */
    @Schema(columnName = "HOST_ADDRESS",columnType = ColumnType.text,length = "255" , comment ="环境ip或域名")
    @ApidocComment("环境ip或域名")
    @TableField(value = "host_address")
    private String hostAddress;

    /**
     * 0 means normal and 1 means closed. The column default of 0 therefore marks a host as
     * enabled.
     */
    @Schema(columnName = "DISABLED",columnType = ColumnType.integer,length = "1",defaultVal = "0" , comment ="环境状态:0-正常  1-关闭")
    @ApidocComment("环境状态:0-正常  1-关闭")
    @TableField(value = "disabled")
    private Integer disabled;

    /**
     * Its column default is 1 (deletable), the reverse of the other flags, whose default is 0. A
     * row is marked non-deletable only when canDelete is set to 0 explicitly.
     */
    @Schema(columnName = "CAN_DELETE",columnType = ColumnType.integer,length = "1",defaultVal = "1" , comment ="是否可删除  0-不可删除  1-可以删除")
    @ApidocComment("是否可删除  0-不可删除  1-可以删除")
    private Integer canDelete;



    /**
     * 0 means not the default environment and 1 means default. Nothing in this class limits a
     * module to one default host.
     */
    @Schema(columnName = "DEFAULT_STATUS",columnType = ColumnType.integer,length = "1",defaultVal = "0" , comment ="是否默认环境 0-不是  1-是")
    @ApidocComment("是否默认环境 0-不是  1-是")
    private Integer defaultStatus;


    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getName() {
        return hostName;
    }

    public void setName(String name) {
        this.hostName = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Exposes hostAddress under the property name host.
     */
    public String getHost() {
        return hostAddress;
    }

    public void setHost(String host) {
        this.hostAddress = host;
    }

    /**
     * getDisable/setDisable read and write the field disabled, so the property disable and the
     * column disabled hold the same value.
     */
    public Integer getDisable() {
        return disabled;
    }

    public void setDisable(Integer disable) {
        this.disabled = disable;
    }

    public Integer getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(Integer defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public Integer getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(Integer canDelete) {
        this.canDelete = canDelete;
    }
}
