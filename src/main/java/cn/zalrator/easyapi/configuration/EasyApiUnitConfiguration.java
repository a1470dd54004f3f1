/*
 * Holds the concurrency setting for interface testing.
 */
package cn.zalrator.easyapi.configuration;

/**
 * 接口测试配置
 */
public class EasyApiUnitConfiguration {

    /**
     * 同时执行的最大请求数
     */
    private int maxThreads = 10;

    /**
     * Defaults to 10.
     */
    public int getMaxThreads() {
        return maxThreads;
    }

    public void setMaxThreads(int maxThreads) {
        this.maxThreads = maxThreads;
    }
}
