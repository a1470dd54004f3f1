/*
 * Groups request-parameter filters into nine lists by kind: condition, description, ignore, mock
 * template, name, params, required, show and type. Each add method appends to one list and the
 * matching getter returns it, so filters are registered first and then read back per kind in
 * registration order.
 */
package cn.zalrator.easyapi.filter.config;

import cn.zalrator.easyapi.filter.readReq.ReadRequestCondition;
import cn.zalrator.easyapi.filter.readReq.ReadRequestDescription;
import cn.zalrator.easyapi.filter.readReq.ReadRequestIgnore;
import cn.zalrator.easyapi.filter.readReq.ReadRequestMockTemplate;
import cn.zalrator.easyapi.filter.readReq.ReadRequestName;
import cn.zalrator.easyapi.filter.readReq.ReadRequestParams;
import cn.zalrator.easyapi.filter.readReq.ReadRequestRequired;
import cn.zalrator.easyapi.filter.readReq.ReadRequestShow;
import cn.zalrator.easyapi.filter.readReq.ReadRequestType;

import java.util.ArrayList;
import java.util.List;

/**
 * 方法参数配置
 */
public class ReadRequestConfig {
    /**
     * Every list is created empty here and no setter replaces it, so getters never return null.
     */
    private List<ReadRequestCondition> readConditions =new ArrayList<>();
    private List<ReadRequestDescription> readDescriptions =new ArrayList<>();
    private List<ReadRequestIgnore> readIgnore=new ArrayList<>();
    private List<ReadRequestMockTemplate> readMockTemplate=new ArrayList<>();
    private List<ReadRequestName> readName=new ArrayList<>();
    private List<ReadRequestParams> readParams=new ArrayList<>();
    private List<ReadRequestRequired> readRequired=new ArrayList<>();
    private List<ReadRequestShow> readShow=new ArrayList<>();
    private List<ReadRequestType> readType=new ArrayList<>();

    /**
     * No duplicate or null check: the same filter added twice is stored twice, and null is stored
     * as an element.
     */
    public void addReadConditionsFilter(ReadRequestCondition readConditions){
        this.readConditions.add(readConditions);
    }

    public void addReadDescriptionsFilter(ReadRequestDescription readDescriptions){
        this.readDescriptions.add(readDescriptions);
    }
    public void addReadIgnoreFilter(ReadRequestIgnore readIgnore){
        this.readIgnore.add(readIgnore);
    }
    /**
     * Several list names are singular, like readMockTemplate, but each still accumulates every
     * filter added rather than holding just one.
     */
    public void addReadMockTemplateFilter(ReadRequestMockTemplate readMockTemplate){
        this.readMockTemplate.add(readMockTemplate);
    }
    public void addReadNameFilter(ReadRequestName readName){
        this.readName.add(readName);
    }
    public void addReadParamsFilter(ReadRequestParams readParams){
        this.readParams.add(readParams);
    }
    public void addReadRequiredFilter(ReadRequestRequired readRequired){
        this.readRequired.add(readRequired);
    }
    public void addReadShowFilter(ReadRequestShow readShow){
        this.readShow.add(readShow);
    }
    public void addReadTypeFilter(ReadRequestType readType){
        this.readType.add(readType);
    }

    /**
     * Returns the list itself rather than a copy, so changes made by one caller are seen by all
     * later callers.
     */
    public List<ReadRequestCondition> getReadConditions() {
        return readConditions;
    }

    public List<ReadRequestDescription> getReadDescriptions() {
        return readDescriptions;
    }

    public List<ReadRequestIgnore> getReadIgnore() {
        return readIgnore;
    }

    /**
     * Returns every mock template filter added through addReadMockTemplateFilter, in insertion
     * order.
     */
    public List<ReadRequestMockTemplate> getReadMockTemplate() {
        return readMockTemplate;
    }

    public List<ReadRequestName> getReadName() {
        return readName;
    }

    public List<ReadRequestParams> getReadParams() {
        return readParams;
    }

    public List<ReadRequestRequired> getReadRequired() {
        return readRequired;
    }

    public List<ReadRequestShow> getReadShow() {
        return readShow;
    }

    public List<ReadRequestType> getReadType() {
        return readType;
    }
}
