/*
 * Holds a single switch about modifying the super administrator.
 */
package cn.zalrator.easyapi.configuration;

/**
 * 用户配置
 */
public class EasyApiUserConfiguration {

    /**
     * 是否允许修改超级管理员
     */
    private boolean enableSuperAdminModify;

    /**
     * False unless set.
     */
    public boolean isEnableSuperAdminModify() {
        return enableSuperAdminModify;
    }

    public void setEnableSuperAdminModify(boolean enableSuperAdminModify) {
        this.enableSuperAdminModify = enableSuperAdminModify;
    }
}
