/*
 * Produces mock data for an element by resolving the mock handler chain with the extra and prior
 * result.
 */
package cn.zalrator.easyapi.handler.operator.provide;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.MockExtra;
import cn.zalrator.easyapi.handler.operator.MockReader;
import cn.zalrator.easyapi.handler.reader.mocks.MockReaderHandler;

public class MockReaderProvider implements MockReader {
    @Override
    public Object mock(MockExtra extra, Object transfer) {
        HandlerChain<MockExtra, Object> first = MockReaderHandler.useFirst(MockReaderHandler.getMockHandlers());
        // The chain's result, null included, is returned unchanged.
        return first.resolve(extra, transfer);
    }
}
