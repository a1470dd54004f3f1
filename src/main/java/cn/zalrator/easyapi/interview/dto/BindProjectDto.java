/*
 * Request data naming one user and the projects to bind to it. The project ids are held as
 * strings, while the user id is a Long.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;

import java.util.List;

public class BindProjectDto {

    @ApidocComment(value = "用户id")
    private Long userId;
    @ApidocComment(value = "要绑定的项目id")
    private List<String> projectIds;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<String> getProjectIds() {
        return projectIds;
    }

    public void setProjectIds(List<String> projectIds) {
        this.projectIds = projectIds;
    }
}
