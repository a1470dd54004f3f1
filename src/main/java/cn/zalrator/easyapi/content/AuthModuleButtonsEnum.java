/*
 * Lists button permissions, each with a module name, a code and a default flag, and groups them by
 * module.
 */
package cn.zalrator.easyapi.content;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 按钮权限，编码与控制器方法上@AccessAuth的code一致
 */
public enum AuthModuleButtonsEnum {

    /**
     * 文档访问
     */
    DOC_ACCESS("文档", "1000", 1);

    /**
     * 所属模块名称
     */
    private final String moduleName;

    /**
     * 权限编码
     */
    private final String code;

    /**
     * 新增用户时是否默认绑定：0-否 1-是
     */
    private final int defaultStatus;

    AuthModuleButtonsEnum(String moduleName, String code, int defaultStatus) {
        this.moduleName = moduleName;
        this.code = code;
        this.defaultStatus = defaultStatus;
    }

    /**
     * 按模块分组返回编码在codes中的按钮，codes为null时返回全部
     */
    public static List<AuthModuleBean> getModules(Set<String> codes) {
        // LinkedHashMap keeps modules in the order their first button is declared.
        Map<String, AuthModuleBean> modules = new LinkedHashMap<>();
        for (AuthModuleButtonsEnum button : values()) {
            // null keeps every button, while an empty set keeps none and yields an empty list;
            // e.g. {"1000"} gives one module holding code 1000.
            if (codes != null && !codes.contains(button.getCode())) {
                continue;
            }
            modules.computeIfAbsent(button.getModuleName(), AuthModuleBean::new).getCodes().add(button.getCode());
        }
        // Returns a new list, separate from the map.
        return new ArrayList<>(modules.values());
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getCode() {
        return code;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }
}
