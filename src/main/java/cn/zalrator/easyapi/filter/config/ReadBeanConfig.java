/*
 * Collects bean-level filters into eleven separate lists, one per filter kind, such as condition,
 * description, ignore, name, required or type. Each add method appends to exactly one list and
 * each getter returns that same list, so callers register filters first and then iterate the list
 * for the kind they need. Filters of one kind keep their registration order, and nothing links the
 * lists to each other.
 */
package cn.zalrator.easyapi.filter.config;

import cn.zalrator.easyapi.filter.readBean.ReadBeanCondition;
import cn.zalrator.easyapi.filter.readBean.ReadBeanDescription;
import cn.zalrator.easyapi.filter.readBean.ReadBeanIgnore;
import cn.zalrator.easyapi.filter.readBean.ReadBeanJavaType;
import cn.zalrator.easyapi.filter.readBean.ReadBeanMockTemplate;
import cn.zalrator.easyapi.filter.readBean.ReadBeanName;
import cn.zalrator.easyapi.filter.readBean.ReadBeanParams;
import cn.zalrator.easyapi.filter.readBean.ReadBeanRenewType;
import cn.zalrator.easyapi.filter.readBean.ReadBeanRequired;
import cn.zalrator.easyapi.filter.readBean.ReadBeanShow;
import cn.zalrator.easyapi.filter.readBean.ReadBeanType;

import java.util.ArrayList;
import java.util.List;

public class ReadBeanConfig {
    /**
     * Every list is created empty at construction and no setter replaces it, so a getter never
     * returns null even if no filter of that kind was added.
     */
    private List<ReadBeanCondition> readConditions = new ArrayList<>();
    private List<ReadBeanDescription> readDescriptors = new ArrayList<>();
    private List<ReadBeanIgnore> readIgnore = new ArrayList<>();
    private List<ReadBeanJavaType> readJavaTypes = new ArrayList<>();
    private List<ReadBeanMockTemplate> readMockTemplates = new ArrayList<>();
    private List<ReadBeanName> readNames = new ArrayList<>();
    private List<ReadBeanParams> readParams = new ArrayList<>();
    private List<ReadBeanRenewType> readRenewTypes = new ArrayList<>();
    private List<ReadBeanRequired> readRequired = new ArrayList<>();
    private List<ReadBeanShow> readShow = new ArrayList<>();
    private List<ReadBeanType> readType = new ArrayList<>();

    /**
     * Appends with no checks: adding the same filter twice stores it twice, and a null argument is
     * stored as a null element that any later loop over the list will meet.
     */
    public void addReadConditionsFilter(ReadBeanCondition readConditions) {
        this.readConditions.add(readConditions);
    }

    /**
     * Fills the list read back by getReadDescriptors, whose elements are ReadBeanDescription
     * filters.
     */
    public void addReadDescriptorsFilter(ReadBeanDescription readDescriptors) {
        this.readDescriptors.add(readDescriptors);
    }

    public void addReadIgnoreFilter(ReadBeanIgnore readIgnore) {
        this.readIgnore.add(readIgnore);
    }

    public void addReadJavaTypesFilter(ReadBeanJavaType readJavaTypes) {
        this.readJavaTypes.add(readJavaTypes);
    }

    public void addReadMockTemplatesFilter(ReadBeanMockTemplate readMockTemplates) {
        this.readMockTemplates.add(readMockTemplates);
    }

    public void addReadNamesFilter(ReadBeanName readNames) {
        this.readNames.add(readNames);
    }

    public void addReadParamsFilter(ReadBeanParams readParams) {
        this.readParams.add(readParams);
    }

    public void addReadRenewTypesFilter(ReadBeanRenewType readRenewTypes) {
        this.readRenewTypes.add(readRenewTypes);
    }

    public void addReadRequiredFilter(ReadBeanRequired readRequired) {
        this.readRequired.add(readRequired);
    }

    public void addReadShowFilter(ReadBeanShow readShow) {
        this.readShow.add(readShow);
    }

    /**
     * Despite the singular name, it keeps every type filter added, not just the last one.
     */
    public void addReadTypeFilter(ReadBeanType readType) {
        this.readType.add(readType);
    }

    /**
     * Returns the list itself, not a copy, so a caller that adds or removes items changes what
     * every later call sees.
     */
    public List<ReadBeanCondition> getReadConditions() {
        return readConditions;
    }

    public List<ReadBeanDescription> getReadDescriptors() {
        return readDescriptors;
    }

    public List<ReadBeanIgnore> getReadIgnore() {
        return readIgnore;
    }

    public List<ReadBeanJavaType> getReadJavaTypes() {
        return readJavaTypes;
    }

    public List<ReadBeanMockTemplate> getReadMockTemplates() {
        return readMockTemplates;
    }

    public List<ReadBeanName> getReadNames() {
        return readNames;
    }

    public List<ReadBeanParams> getReadParams() {
        return readParams;
    }

    public List<ReadBeanRenewType> getReadRenewTypes() {
        return readRenewTypes;
    }

    public List<ReadBeanRequired> getReadRequired() {
        return readRequired;
    }

    public List<ReadBeanShow> getReadShow() {
        return readShow;
    }

    public List<ReadBeanType> getReadType() {
        return readType;
    }
}
