/*
 * Binds one ordered list of HandlerChain classes, typed by MockExtra and yielding any Object, from
 * the key easyapi.filter.mock.mock; it starts empty, so an unset key gives an empty list.
 */
package cn.zalrator.easyapi.configuration.filter;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.MockExtra;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "easyapi.filter.mock")
public class EasyApiMockReaderFilter {

    private List<Class<HandlerChain<MockExtra, Object>>> mock = new ArrayList<>();

    public List<Class<HandlerChain<MockExtra, Object>>> getMock() {
        return mock;
    }

    public void setMock(List<Class<HandlerChain<MockExtra, Object>>> mock) {
        this.mock = mock;
    }
}
