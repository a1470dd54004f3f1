/*
 * Parameters of a unified access call: the controller method to run, written like user::login, the
 * current project and module ids, and the method arguments as one JSON string. It only holds
 * values; nothing here splits api or parses body.
 */
package cn.zalrator.easyapi.interview.entity;

import cn.zalrator.easyapi.entity.common.ApidocComment;

/**
 * 统一访问参数
 */
public class UnifiedAccessDto {

    @ApidocComment("要访问的控制器与方法，如user::login")
    private String api;

    @ApidocComment("当前项目id")
    private Long projectId;

    @ApidocComment("当前模块id")
    private Long moduleId;

    @ApidocComment("方法参数的json")
    private String body;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
