/*
 * Spring-managed bean that binds the list under the easyapi.filter.mock configuration prefix, with
 * a getter and setter pair the binder uses to fill it.
 */
package cn.zalrator.easyapi.configuration.filter;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.MockExtra;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 系统自带过滤器
 */
@Component
@ConfigurationProperties(prefix = "easyapi.filter.mock")
public class EasyApiMockReaderFilter {


    /**
     * Starts as an empty list rather than null, so reading it when nothing is configured yields an
     * empty list.
     */
    private List<Class<List<HandlerChain<MockExtra, Object>>>> mock = new ArrayList<>();

    public List<Class<List<HandlerChain<MockExtra, Object>>>> getMock() {
        return mock;
    }

    public void setMock(List<Class<List<HandlerChain<MockExtra, Object>>>> mock) {
        this.mock = mock;
    }
}
