/*
 * Logged-in user stored in the HTTP session by CurrentSession. It holds the id, password, super
 * admin flag (0 or 1), button permission codes, and, for each project id, the interface codes
 * accessible there. It implements Serializable so the session holding it can be serialized, which
 * also needs the lists and maps set into it to be serializable.
 */
package cn.zalrator.easyapi.interview.session;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登陆用户，保存在session中
 */
public class SessionUser implements Serializable {

    /**
     * A fixed version id keeps serialized sessions readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    private Long id;

    /**
     * 密码
     */
    private String password;

    /**
     * 超级管理员状态0非超级管理员；1是超级管理员
     */
    private Integer superAdminStatus;

    /**
     * 拥有的按钮权限编码
     */
    private List<String> authCodes;

    /**
     * 项目id与该项目下可访问的接口编码
     */
    private Map<Long, List<Integer>> projectIds = new HashMap<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getSuperAdminStatus() {
        return superAdminStatus;
    }

    public void setSuperAdminStatus(Integer superAdminStatus) {
        this.superAdminStatus = superAdminStatus;
    }

    public List<String> getAuthCodes() {
        return authCodes;
    }

    public void setAuthCodes(List<String> authCodes) {
        this.authCodes = authCodes;
    }

    /**
     * Returns the live map, which starts as an empty HashMap; the setter may replace it, including
     * with null.
     */
    public Map<Long, List<Integer>> getProjectIds() {
        return projectIds;
    }

    public void setProjectIds(Map<Long, List<Integer>> projectIds) {
        this.projectIds = projectIds;
    }
}
