/*
 * Describes syncing a local project and module by name to a target host, with the target's login
 * name, password, project and module names and an overwrite mode. Unlike ReciveSourceDto it
 * carries no source list and names local items instead. It is plain data with accessors.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;

public class SyncRemoteAllDto {

    /**
     * The annotation marks this as the target machine; nothing here checks its format.
     */
    @ApidocComment(value = "目标机器")
    private String targetHost;
    @ApidocComment(value = "目标机器登陆用户名")
    private String targetUsername;
    @ApidocComment(value = "目标机器登陆密码")
    private String targetPassword;
    @ApidocComment(value = "目标机器项目名称")
    private String targetProjectName;
    @ApidocComment(value = "目标机器模块名称")
    private String targetModuleName;
    /**
     * The local project and module names select what is sent, while the target names select where
     * it goes.
     */
    @ApidocComment(value = "要同步的本地项目名称")
    private String localProjectName;
    @ApidocComment(value = "要同步的本地模块名称")
    private String localModuleName;
    /**
     * Uses the same 0, 1 and 2 codes as ReciveSourceDto, and as a primitive int it is 0, meaning
     * full overwrite, when never set.
     */
    @ApidocComment(value = "覆盖类型: 0-全覆盖 1-增量 2-仅替换已有的")
    private int overwriteType;

    public String getTargetHost() {
        return targetHost;
    }

    public void setTargetHost(String targetHost) {
        this.targetHost = targetHost;
    }

    public String getTargetUsername() {
        return targetUsername;
    }

    public void setTargetUsername(String targetUsername) {
        this.targetUsername = targetUsername;
    }

    public String getTargetPassword() {
        return targetPassword;
    }

    public void setTargetPassword(String targetPassword) {
        this.targetPassword = targetPassword;
    }

    public String getTargetProjectName() {
        return targetProjectName;
    }

    public void setTargetProjectName(String targetProjectName) {
        this.targetProjectName = targetProjectName;
    }

    public String getTargetModuleName() {
        return targetModuleName;
    }

    public void setTargetModuleName(String targetModuleName) {
        this.targetModuleName = targetModuleName;
    }

    public int getOverwriteType() {
        return overwriteType;
    }

    public void setOverwriteType(int overwriteType) {
        this.overwriteType = overwriteType;
    }

    public String getLocalProjectName() {
        return localProjectName;
    }

    public void setLocalProjectName(String localProjectName) {
        this.localProjectName = localProjectName;
    }

    public String getLocalModuleName() {
        return localModuleName;
    }

    public void setLocalModuleName(String localModuleName) {
        this.localModuleName = localModuleName;
    }
}
