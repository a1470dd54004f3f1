/*
 * Groups permission codes under one module name; AuthModuleButtonsEnum builds these groups.
 */
package cn.zalrator.easyapi.content;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限模块及其下的按钮权限编码
 */
public class AuthModuleBean {

    /**
     * 模块名称
     */
    private String moduleName;

    /**
     * 按钮权限编码
     */
    private List<String> codes = new ArrayList<>();

    /**
     * Codes start empty; AuthModuleButtonsEnum uses this constructor as the factory for each new
     * module name.
     */
    public AuthModuleBean(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }
}
