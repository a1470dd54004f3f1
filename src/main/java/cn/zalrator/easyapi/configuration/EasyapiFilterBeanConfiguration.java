/*
 * Holds one instance of each of six reading strategies (controller, interface, Java bean, request
 * parameter, response parameter and mock template) as a plain mutable holder with a getter and
 * setter for each slot. Nothing here builds, checks or defaults a filter. Each getter returns null
 * until its setter has been called, and a later set replaces the earlier reference.
 */
package cn.zalrator.easyapi.configuration;

import cn.zalrator.easyapi.filter.ReadControllerApiFilter;
import cn.zalrator.easyapi.filter.ReadInterfaceApiFilter;
import cn.zalrator.easyapi.filter.ReadJavaBeanApiFilter;
import cn.zalrator.easyapi.filter.ReadMockTemplateFilter;
import cn.zalrator.easyapi.filter.ReadRequestParamApiFilter;
import cn.zalrator.easyapi.filter.ReadResponseParamApiFilter;

/**
 * 过滤器读取
 * */
public class EasyapiFilterBeanConfiguration {
    /**
     * The field is named readBeanApiFilter, and its accessors are getReadBeanApiFilter and
     * setReadBeanApiFilter rather than names built from ReadJavaBeanApiFilter, so anything that
     * binds by property name must use readBeanApiFilter.
     */
    private ReadJavaBeanApiFilter readBeanApiFilter;
    private ReadControllerApiFilter readControllerApiFilter;
    private ReadInterfaceApiFilter readInterfaceApiFilter;
    private ReadRequestParamApiFilter readRequestParamApiFilter;
    private ReadResponseParamApiFilter readResponseParamApiFilter;
    /**
     * ReadMockTemplateFilter is an interface with a single mock method, so a lambda can fill this
     * slot.
     */
    private ReadMockTemplateFilter readMockTemplateFilter;

    public ReadJavaBeanApiFilter getReadBeanApiFilter() {
        return readBeanApiFilter;
    }

    /**
     * A null argument is stored as given and so clears the slot.
     */
    public void setReadBeanApiFilter(ReadJavaBeanApiFilter readBeanApiFilter) {
        this.readBeanApiFilter = readBeanApiFilter;
    }

    public ReadControllerApiFilter getReadControllerApiFilter() {
        return readControllerApiFilter;
    }

    public void setReadControllerApiFilter(ReadControllerApiFilter readControllerApiFilter) {
        this.readControllerApiFilter = readControllerApiFilter;
    }

    public ReadInterfaceApiFilter getReadInterfaceApiFilter() {
        return readInterfaceApiFilter;
    }

    public void setReadInterfaceApiFilter(ReadInterfaceApiFilter readInterfaceApiFilter) {
        this.readInterfaceApiFilter = readInterfaceApiFilter;
    }

    public ReadRequestParamApiFilter getReadRequestParamApiFilter() {
        return readRequestParamApiFilter;
    }

    public void setReadRequestParamApiFilter(ReadRequestParamApiFilter readRequestParamApiFilter) {
        this.readRequestParamApiFilter = readRequestParamApiFilter;
    }

    public ReadResponseParamApiFilter getReadResponseParamApiFilter() {
        return readResponseParamApiFilter;
    }

    public void setReadResponseParamApiFilter(ReadResponseParamApiFilter readResponseParamApiFilter) {
        this.readResponseParamApiFilter = readResponseParamApiFilter;
    }

    public ReadMockTemplateFilter getReadMockTemplateFilter() {
        return readMockTemplateFilter;
    }

    public void setReadMockTemplateFilter(ReadMockTemplateFilter readMockTemplateFilter) {
        this.readMockTemplateFilter = readMockTemplateFilter;
    }
}
