/*
 * Holds a growable, ordered list of ReadMockTemplate filters that are appended through
 * addReadMockTemplatesFilter and read back through the getter.
 */
package cn.zalrator.easyapi.filter.config;

import cn.zalrator.easyapi.filter.readMock.ReadMockTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板配置类
 */
public class ReadMockTemplateConfig {
    private final List<ReadMockTemplate> readMockTemplates =new ArrayList<>();

    /**
     * Returns the live list itself, not a copy.
     */
    public List<ReadMockTemplate> getReadMockTemplates() {
        return readMockTemplates;
    }

    public void addReadMockTemplatesFilter(ReadMockTemplate readMockTemplates){
        this.readMockTemplates.add(readMockTemplates);
    }

}
