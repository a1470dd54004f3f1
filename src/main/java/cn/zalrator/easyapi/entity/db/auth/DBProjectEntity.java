/*
 * Maps one row of EASYAPI_PROJECT: a project's name, title, description, a default-status flag and
 * a disabled flag, on top of the id and projectId from BaseDbEntity. The @Schema annotations give
 * each column's name, type, length and default, and @ApidocComment repeats the label for
 * documentation. Every accessor copies its value through unchanged. Only the disable pair's name
 * differs from the field it touches.
 */
package cn.zalrator.easyapi.entity.db.auth;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 项目
 */
@TableName("EASYAPI_PROJECT")
public class DBProjectEntity extends BaseDbEntity {
    /**
     * 项目名称
     */
    @Schema(columnName = "PROJECT_NAME", columnType = ColumnType.text, length = "255", comment = "项目名称")
    @ApidocComment("项目名称")
    private String projectName;

    /**
     * 项目标题
     */
    @Schema(columnName = "TITLE", columnType = ColumnType.text, length = "255", comment = "项目标题")
    @ApidocComment("项目标题")
    private String title;

    /**
     * Free text with a declared length of 255, like the name and title. No trimming or length
     * check happens in this class.
     */
    @Schema(columnName = "DESCRIPTION", columnType = ColumnType.text, length = "255", comment = "项目说明")
    @ApidocComment("项目说明")
    private String description;

    /**
     * Integer column of length 1 whose declared default is 0. In a newly built object the field
     * stays null until it is set.
     */
    @Schema(columnName = "DEFAULT_STATUS", columnType = ColumnType.integer, length = "1", defaultVal = "0", comment = "默认状态")
    @ApidocComment("默认状态")
    private Integer defaultStatus;

    /**
     * 禁用状态：0-启用 1-禁用
     */
    @Schema(columnName = "DISABLED", columnType = ColumnType.integer, length = "1", defaultVal = "0", comment = "0-未禁用 1-已禁用")
    @ApidocComment("0-未禁用 1-已禁用")
    @TableField("disabled")
    private Integer disabled;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(Integer defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    /**
     * 访问器名为disable，字段与列为disabled，与DBUserEntity一致
     */
    public Integer getDisable() {
        return disabled;
    }

    /**
     * Writes the disabled field, so a value set through the property name disable is what lands in
     * the DISABLED column. getDisable reads the same field back.
     */
    public void setDisable(Integer disable) {
        this.disabled = disable;
    }
}
