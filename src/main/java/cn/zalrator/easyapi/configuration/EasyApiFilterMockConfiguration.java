/*
 * Spring component that Spring Boot fills from properties under easyapi.filter.mock, holding the
 * set of ReadMockTemplate classes listed there.
 */
package cn.zalrator.easyapi.configuration;

import cn.zalrator.easyapi.filter.readMock.ReadMockTemplate;

import java.util.HashSet;
import java.util.Set;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "easyapi.filter.mock")
public class EasyApiFilterMockConfiguration {
    /**
     * Starts as an empty HashSet, so the getter returns an empty set rather than null when no
     * matching property is bound.
     */
    private Set<Class<ReadMockTemplate>> mockTemplates = new HashSet<>();

    public Set<Class<ReadMockTemplate>> getMockTemplates() {
        return mockTemplates;
    }

    public void setMockTemplates(Set<Class<ReadMockTemplate>> mockTemplates) {
        this.mockTemplates = mockTemplates;
    }
}
