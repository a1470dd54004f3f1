/*
 * Carries a list of SyncSourceDto entries, each a controller with its interfaces, together with
 * the target machine's login name, password, project name, module name and an overwrite mode.
 * Every field is plain data with accessors and no validation.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;

import java.util.List;

public class ReciveSourceDto {

    /**
     * Unlike the other fields this one has package-private access, so classes in the same package
     * can reach it without the getter.
     */
    @ApidocComment(value = "同步的资源")
    List<SyncSourceDto> sources;

    @ApidocComment(value = "目标机器登陆用户名")
    private String targetUsername;
    @ApidocComment(value = "目标机器登陆密码")
    private String targetPassword;
    @ApidocComment(value = "目标机器项目名称")
    private String targetProjectName;
    @ApidocComment(value = "目标机器模块名称")
    private String targetModuleName;
    /**
     * A primitive int, so an object built without setting it holds 0, which the annotation lists
     * as full overwrite; 1 is incremental and 2 replaces only existing entries.
     */
    @ApidocComment(value = "覆盖类型: 0-全覆盖 1-增量 2-仅替换已有的")
    private int overwriteType;

    public List<SyncSourceDto> getSources() {
        return sources;
    }

    public void setSources(List<SyncSourceDto> sources) {
        this.sources = sources;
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
}
