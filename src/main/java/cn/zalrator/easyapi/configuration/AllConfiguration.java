/*
 * Aggregates every settings group behind plain getters and setters. The base, user and data groups
 * have no default and stay null until set. The global request and response wrappers, the test
 * settings and the five reader filters start as fresh empty instances. EasyapiRun reads the base,
 * data and both global groups from it and stores it as ProjectContext.allConfiguration.
 */
package cn.zalrator.easyapi.configuration;

import cn.zalrator.easyapi.configuration.filter.EasyApiControllerReaderFilter;
import cn.zalrator.easyapi.configuration.filter.EasyApiInterfaceReaderFilter;
import cn.zalrator.easyapi.configuration.filter.EasyApiMockReaderFilter;
import cn.zalrator.easyapi.configuration.filter.EasyApiRequestReaderFilter;
import cn.zalrator.easyapi.configuration.filter.EasyApiResponseReaderFilter;

/**
 * easyapi的全部配置，读取器配置与全局包装配置未设置时为空配置
 */
public class AllConfiguration {

    /**
     * 基础配置
     */
    private EasyApiBaseConfiguration configuration;

    /**
     * 用户配置
     */
    private EasyApiUserConfiguration userConfiguration;

    /**
     * 数据配置
     */
    private EasyApiDataConfiguration dataConfiguration;

    /**
     * 全局请求包装
     */
    private EasyApiGlobalRequestConfiguration globalRequestConfiguration = new EasyApiGlobalRequestConfiguration();

    /**
     * 全局响应包装
     */
    private EasyApiGlobalResponseConfiguration globalResponseConfiguration = new EasyApiGlobalResponseConfiguration();

    /**
     * 接口测试配置
     */
    private EasyApiUnitConfiguration unitConfiguration = new EasyApiUnitConfiguration();

    /**
     * Each filter field starts with its own instance, so its getter returns a usable object even
     * when nothing was set.
     */
    private EasyApiControllerReaderFilter controllerFilter = new EasyApiControllerReaderFilter();

    private EasyApiInterfaceReaderFilter interfaceFilter = new EasyApiInterfaceReaderFilter();

    private EasyApiRequestReaderFilter requestFilter = new EasyApiRequestReaderFilter();

    /**
     * getConfiguration每次新建本对象，要让分页读取器的加入保留下来，需在replenish中设置同一个实例
     */
    private EasyApiResponseReaderFilter responseFilter = new EasyApiResponseReaderFilter();

    private EasyApiMockReaderFilter mockFilter = new EasyApiMockReaderFilter();

    /**
     * Returns null until setConfiguration is called; EasyapiRun needs it for the source base
     * paths.
     */
    public EasyApiBaseConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(EasyApiBaseConfiguration configuration) {
        this.configuration = configuration;
    }

    public EasyApiUserConfiguration getUserConfiguration() {
        return userConfiguration;
    }

    public void setUserConfiguration(EasyApiUserConfiguration userConfiguration) {
        this.userConfiguration = userConfiguration;
    }

    /**
     * Returns null until set; EasyapiRun takes the SQL driver for table creation from it.
     */
    public EasyApiDataConfiguration getDataConfiguration() {
        return dataConfiguration;
    }

    public void setDataConfiguration(EasyApiDataConfiguration dataConfiguration) {
        this.dataConfiguration = dataConfiguration;
    }

    /**
     * The default instance has no request type, which yields no global request parameters.
     */
    public EasyApiGlobalRequestConfiguration getGlobalRequestConfiguration() {
        return globalRequestConfiguration;
    }

    /**
     * Passing null here makes EasyapiRun fail when it reads the request type.
     */
    public void setGlobalRequestConfiguration(EasyApiGlobalRequestConfiguration globalRequestConfiguration) {
        this.globalRequestConfiguration = globalRequestConfiguration;
    }

    /**
     * The default instance has no return type, which yields no global response parameters.
     */
    public EasyApiGlobalResponseConfiguration getGlobalResponseConfiguration() {
        return globalResponseConfiguration;
    }

    /**
     * Passing null here makes EasyapiRun fail when it reads the return type.
     */
    public void setGlobalResponseConfiguration(EasyApiGlobalResponseConfiguration globalResponseConfiguration) {
        this.globalResponseConfiguration = globalResponseConfiguration;
    }

    /**
     * Defaults to a new instance whose maxThreads is 10.
     */
    public EasyApiUnitConfiguration getUnitConfiguration() {
        return unitConfiguration;
    }

    public void setUnitConfiguration(EasyApiUnitConfiguration unitConfiguration) {
        this.unitConfiguration = unitConfiguration;
    }

    /**
     * Returns the held instance itself, so changes made through it persist.
     */
    public EasyApiControllerReaderFilter getControllerFilter() {
        return controllerFilter;
    }

    public void setControllerFilter(EasyApiControllerReaderFilter controllerFilter) {
        this.controllerFilter = controllerFilter;
    }

    public EasyApiInterfaceReaderFilter getInterfaceFilter() {
        return interfaceFilter;
    }

    public void setInterfaceFilter(EasyApiInterfaceReaderFilter interfaceFilter) {
        this.interfaceFilter = interfaceFilter;
    }

    public EasyApiRequestReaderFilter getRequestFilter() {
        return requestFilter;
    }

    public void setRequestFilter(EasyApiRequestReaderFilter requestFilter) {
        this.requestFilter = requestFilter;
    }

    /**
     * Returns the same held instance on every call.
     */
    public EasyApiResponseReaderFilter getResponseFilter() {
        return responseFilter;
    }

    public void setResponseFilter(EasyApiResponseReaderFilter responseFilter) {
        this.responseFilter = responseFilter;
    }

    public EasyApiMockReaderFilter getMockFilter() {
        return mockFilter;
    }

    public void setMockFilter(EasyApiMockReaderFilter mockFilter) {
        this.mockFilter = mockFilter;
    }
}
