/*
 * Chains mock-template readers into one reader. The constructor takes a config, or makes an empty
 * one when given null, and appends the defaults from DefaultReaderEnum. mock then asks each reader
 * in list order and returns the first non-null value.
 */
package cn.zalrator.easyapi.filter.operator;

import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.filter.DefaultReaderEnum;
import cn.zalrator.easyapi.filter.config.ReadMockTemplateConfig;
import cn.zalrator.easyapi.filter.readMock.ReadMockTemplate;

public class ReadMockTemplateOperator implements ReadMockTemplate {

    private final ReadMockTemplateConfig readMockTemplateConfig;
    public ReadMockTemplateOperator(ReadMockTemplateConfig readMockTemplateConfig){
        if(readMockTemplateConfig == null){
            readMockTemplateConfig = new ReadMockTemplateConfig();
        }
        this.readMockTemplateConfig = readMockTemplateConfig;
        // addAll puts the defaults after any readers already in the given config, so those are
        // tried first. This changes the caller's config object.
        this.addDefaults();
    }

    private void addDefaults(){
        readMockTemplateConfig.getReadMockTemplates().addAll(DefaultReaderEnum.getDefaults(ReadMockTemplate.class));
    }

    @Override
    public Object mock(String template, JavaType javaType) {
        for (ReadMockTemplate readMockTemplate : readMockTemplateConfig.getReadMockTemplates()) {
            Object mock = readMockTemplate.mock(template, javaType);
            if(mock != null){
                return mock;
            }
        }

        // Null when no reader returns a value, and also when the list is empty.
        return null;
    }
}
