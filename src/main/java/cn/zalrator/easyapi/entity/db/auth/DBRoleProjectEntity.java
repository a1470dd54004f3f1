/*
 * Row type for EASYAPI_ROLE_PROJECTS. It adds only roleId and reuses BaseDbEntity's projectId as
 * the project side of the link and id as the row key. A role reaching several projects therefore
 * takes several rows.
 */
package cn.zalrator.easyapi.entity.db.auth;

import cn.zalrator.easyapi.datasource.annotations.Schema;
import cn.zalrator.easyapi.datasource.enums.ColumnType;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.doc.BaseDbEntity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 角色可访问的项目：一行把一个角色与projectId对应的项目关联
 */
@TableName("EASYAPI_ROLE_PROJECTS")
public class DBRoleProjectEntity extends BaseDbEntity {
    /**
     * 角色id
     */
    @Schema(columnName = "ROLE_ID", columnType = ColumnType.bigint, length = "20", comment = "角色id")
    @ApidocComment("角色id")
    private Long roleId;

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }
}
