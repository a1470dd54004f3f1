/*
 * Builds the handler lists for return-value attributes. Each getter reads the response filter from
 * the shared project configuration and hands the handlers configured for one attribute to the
 * inherited handlers method. No built-in reader is added to any of these lists.
 */
package cn.zalrator.easyapi.handler.reader.responses;

import cn.zalrator.easyapi.configuration.filter.EasyApiResponseReaderFilter;
import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ResponseExtra;
import cn.zalrator.easyapi.handler.reader.ReaderHandler;
import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.util.List;

/**
 * 返回值读取器链
 */
public class ResponseReaderHandler extends ReaderHandler {

    /**
     * Read again on each call, so changes to the configuration reach later getters.
     */
    private static EasyApiResponseReaderFilter filter() {
        return ProjectContext.allConfiguration.getResponseFilter();
    }

    public static List<HandlerChain<ResponseExtra, String>> getDescriptionHandlers() {
        return handlers(filter().getDescription());
    }

    public static List<HandlerChain<ResponseExtra, Boolean>> getIgnoreHandlers() {
        return handlers(filter().getIgnore());
    }

    public static List<HandlerChain<ResponseExtra, String>> getMockTemplateHandlers() {
        return handlers(filter().getMockTemplate());
    }

    public static List<HandlerChain<ResponseExtra, Boolean>> getRequiredHandlers() {
        return handlers(filter().getRequired());
    }

    public static List<HandlerChain<ResponseExtra, Boolean>> getShowHandlers() {
        return handlers(filter().getShow());
    }

    /**
     * This list yields a list of MethodParam rather than a single value, so one return type can
     * produce several parameter entries.
     */
    public static List<HandlerChain<ResponseExtra, List<MethodParam>>> getReturnTypeHandlers() {
        return handlers(filter().getReturnType());
    }
}
