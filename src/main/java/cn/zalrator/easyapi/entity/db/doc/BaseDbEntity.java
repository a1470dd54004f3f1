/*
 * Abstract base extended by each table entity here, supplying the ID primary key and the
 * PROJECT_ID column through plain accessors. Subclasses add their own columns on top, so every
 * such table carries both of these.
 */
package cn.zalrator.easyapi.entity.db.doc;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;

/**
 * 数据表实体的基类：主键id与所属项目id
 */
public abstract class BaseDbEntity {

    /**
     * 主键，保存时由MyBatis-Plus生成
     */
    @Schema(columnName = "ID", columnType = ColumnType.bigint, length = "20", primaryKey = true, canNull = false, comment = "主键")
    @ApidocComment("主键")
    private Long id;

    /**
     * 所属项目id
     */
    @Schema(columnName = "PROJECT_ID", columnType = ColumnType.bigint, length = "20", comment = "项目id")
    @ApidocComment("项目id")
    private Long projectId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * In DBProjectEntity this sits beside the project's own id. In DBRoleProjectEntity it names
     * the linked project.
     */
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
