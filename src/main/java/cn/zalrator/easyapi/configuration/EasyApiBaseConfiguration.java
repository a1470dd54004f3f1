/*
 * Holds plain base settings: the page simplification switch, the mock array size and the source
 * base paths.
 */
package cn.zalrator.easyapi.configuration;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 基础配置
 */
public class EasyApiBaseConfiguration {

    /**
     * 是否把mybatis-plus的分页返回值简化为其数据列表
     */
    private boolean simpleMybatisPlusPage;

    /**
     * 模拟数组的元素个数
     */
    private int mockArraySize = 1;

    /**
     * 读取源码注释的源码根目录，如 src/main/java
     */
    private Set<String> projectBasePath = new LinkedHashSet<>();

    public boolean isSimpleMybatisPlusPage() {
        return simpleMybatisPlusPage;
    }

    public void setSimpleMybatisPlusPage(boolean simpleMybatisPlusPage) {
        this.simpleMybatisPlusPage = simpleMybatisPlusPage;
    }

    /**
     * Defaults to 1.
     */
    public int getMockArraySize() {
        return mockArraySize;
    }

    public void setMockArraySize(int mockArraySize) {
        this.mockArraySize = mockArraySize;
    }

    /**
     * Returns the live set; EasyapiRun assigns this same instance to
     * ProjectContext.projectBasePath.
     */
    public Set<String> getProjectBasePath() {
        return projectBasePath;
    }

    public void setProjectBasePath(Set<String> projectBasePath) {
        this.projectBasePath = projectBasePath;
    }
}
