/*
 * Builds one handler list for each request-parameter attribute: conditions, description, ignore
 * flag, mock template, name, params, required, show and type. Each getter reads the request filter
 * from the shared project configuration through filter(). It then passes the handlers configured
 * for that attribute to the inherited handlers method.
 */
package cn.zalrator.easyapi.handler.reader.requests;

import cn.zalrator.easyapi.configuration.filter.EasyApiRequestReaderFilter;
import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.RequestExtra;
import cn.zalrator.easyapi.handler.reader.ReaderHandler;
import cn.zalrator.easyapi.handler.reader.requests.model.RequestIgnoreCommentReader;
import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 请求参数读取器链
 */
public class RequestReaderHandler extends ReaderHandler {

    /**
     * Fetched anew on every call, so a replaced configuration is seen by later getters. The
     * configuration must be set before any getter runs.
     */
    private static EasyApiRequestReaderFilter filter() {
        return ProjectContext.allConfiguration.getRequestFilter();
    }

    public static List<HandlerChain<RequestExtra, List<String>>> getConditionsHandlers() {
        return handlers(filter().getCondition());
    }

    public static List<HandlerChain<RequestExtra, String>> getDescriptionHandlers() {
        return handlers(filter().getDescription());
    }

    public static List<HandlerChain<RequestExtra, Boolean>> getIgnoreHandlers() {
        // The ignore list is the only one here that gets a built-in reader,
        // RequestIgnoreCommentReader, alongside the configured handlers.
        return handlers(filter().getIgnore(), new RequestIgnoreCommentReader());
    }

    public static List<HandlerChain<RequestExtra, String>> getMockTemplateHandlers() {
        return handlers(filter().getMockTemplate());
    }

    public static List<HandlerChain<RequestExtra, String>> getNameHandlers() {
        return handlers(filter().getName());
    }

    public static List<HandlerChain<RequestExtra, List<MethodParam>>> getParamsHandlers() {
        return handlers(filter().getParam());
    }

    public static List<HandlerChain<RequestExtra, Boolean>> getRequiredHandlers() {
        return handlers(filter().getRequired());
    }

    public static List<HandlerChain<RequestExtra, Boolean>> getShowHandlers() {
        return handlers(filter().getShow());
    }

    /**
     * The type handlers yield a reflection Type, not a class name.
     */
    public static List<HandlerChain<RequestExtra, Type>> getTypeHandlers() {
        return handlers(filter().getType());
    }
}
