/*
 * One row of a project list for a user: the project id and name plus a binding flag. The flag is
 * an Integer, so besides 0 and 1 it can also be null when unset.
 */
package cn.zalrator.easyapi.interview.vo;

import cn.zalrator.easyapi.entity.common.ApidocComment;

/**
 * 项目及是否已绑定到用户
 */
public class UserProjectBean {

    @ApidocComment(value = "项目id")
    private Long projectId;
    @ApidocComment(value = "项目名称")
    private String projectName;
    @ApidocComment(value = "是否已绑定:0-未绑定 1-已绑定")
    private Integer checked;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getChecked() {
        return checked;
    }

    public void setChecked(Integer checked) {
        this.checked = checked;
    }
}
