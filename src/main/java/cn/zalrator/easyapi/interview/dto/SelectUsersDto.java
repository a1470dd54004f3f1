/*
 * User query conditions: a project id filter added to the paging fields inherited from Page.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.common.Page;

/**
 * 用户查询条件，分页参数来自Page
 */
public class SelectUsersDto extends Page {

    @ApidocComment(value = "项目id")
    private Long projectId;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
