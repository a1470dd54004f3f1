/*
 * Supplies the handler list for producing mock values: the handlers configured in the mock filter
 * plus a MockTemplateReader, passed together to the inherited handlers method.
 */
package cn.zalrator.easyapi.handler.reader.mocks;

import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.MockExtra;
import cn.zalrator.easyapi.handler.reader.ReaderHandler;
import cn.zalrator.easyapi.handler.reader.mocks.model.MockTemplateReader;

import java.util.List;

/**
 * mock读取器链
 */
public class MockReaderHandler extends ReaderHandler {

    /**
     * Reads the shared configuration on each call, so it must be loaded first.
     */
    public static List<HandlerChain<MockExtra, Object>> getMockHandlers() {
        return handlers(ProjectContext.allConfiguration.getMockFilter().getMock(), new MockTemplateReader());
    }
}
