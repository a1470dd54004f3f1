/*
 * Plain mutable holder that adds to HttpEntity an interface id, seven save-prefixed strings, a
 * style-type integer and a list of module script entities. Each field has a getter and setter pair
 * with no validation or defaults.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.db.doc.DBModuleScriptEntity;
import cn.zalrator.easyapi.interview.entity.HttpEntity;

import java.util.List;

public class DoSimpleUnitDto extends HttpEntity {

    /**
     * The boxed Long stays null when no id is given, rather than becoming 0.
     */
    private Long interfaceId;
    private String saveUrl;
    /**
     * The save*Json fields are plain strings that this class never parses, so they hold whatever
     * text the sender supplied.
     */
    private String saveParamsJson;
    private String saveTableJson;
    private String saveHeadersJson;
    private String savePackageJson;
    /**
     * The pre and post script strings are kept apart from the structured scripts list below.
     */
    private String savePreScripts;
    private String savePostScripts;
    /**
     * Integer, not int, so an unset style type is null.
     */
    private Integer useStyleType;

    /**
     * The setter stores the given list reference, so the caller's list is shared, not copied.
     */
    private List<DBModuleScriptEntity> scripts;


    public Long getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Long interfaceId) {
        this.interfaceId = interfaceId;
    }

    public String getSaveParamsJson() {
        return saveParamsJson;
    }

    public void setSaveParamsJson(String saveParamsJson) {
        this.saveParamsJson = saveParamsJson;
    }

    public String getSavePackageJson() {
        return savePackageJson;
    }

    public void setSavePackageJson(String savePackageJson) {
        this.savePackageJson = savePackageJson;
    }

    public String getSaveHeadersJson() {
        return saveHeadersJson;
    }

    public void setSaveHeadersJson(String saveHeadersJson) {
        this.saveHeadersJson = saveHeadersJson;
    }

    public String getSaveTableJson() {
        return saveTableJson;
    }

    public void setSaveTableJson(String saveTableJson) {
        this.saveTableJson = saveTableJson;
    }

    public List<DBModuleScriptEntity> getScripts() {
        return scripts;
    }

    public void setScripts(List<DBModuleScriptEntity> scripts) {
        this.scripts = scripts;
    }

    public String getSavePreScripts() {
        return savePreScripts;
    }

    public void setSavePreScripts(String savePreScripts) {
        this.savePreScripts = savePreScripts;
    }

    public String getSavePostScripts() {
        return savePostScripts;
    }

    public void setSavePostScripts(String savePostScripts) {
        this.savePostScripts = savePostScripts;
    }

    public Integer getUseStyleType() {
        return useStyleType;
    }

    public void setUseStyleType(Integer useStyleType) {
        this.useStyleType = useStyleType;
    }

    public String getSaveUrl() {
        return saveUrl;
    }

    public void setSaveUrl(String saveUrl) {
        this.saveUrl = saveUrl;
    }
}
