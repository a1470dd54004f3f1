/*
 * Default RequestReader for one method parameter: each call builds a new chain from
 * RequestReaderHandler, links it with useFirst and passes the caller's value in as transfer. For
 * most attributes a null result is replaced by a constant or by a value from the RequestExtra.
 * Description, mock template and params have no fallback and can come back null.
 */
package cn.zalrator.easyapi.handler.operator.provide;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.RequestExtra;
import cn.zalrator.easyapi.handler.operator.RequestReader;
import cn.zalrator.easyapi.handler.reader.requests.RequestReaderHandler;
import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 请求参数读取，处理器链没有结果时：名称与类型取参数本身的，不忽略、必填、显示，描述与模板为空
 */
public class RequestReaderProvider implements RequestReader {

    @Override
    public List<String> conditions(RequestExtra extra, List<String> transfer) {
        HandlerChain<RequestExtra, List<String>> first = RequestReaderHandler.useFirst(RequestReaderHandler.getConditionsHandlers());
        // An empty ArrayList stands in for a missing result, giving the caller a list it can
        // extend.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(new ArrayList<>());
    }

    @Override
    public String description(RequestExtra extra, String transfer) {
        HandlerChain<RequestExtra, String> first = RequestReaderHandler.useFirst(RequestReaderHandler.getDescriptionHandlers());
        // No Optional guard here: a null chain result is passed straight back.
        return first.resolve(extra, transfer);
    }

    @Override
    public Boolean ignore(RequestExtra extra, Boolean transfer) {
        HandlerChain<RequestExtra, Boolean> first = RequestReaderHandler.useFirst(RequestReaderHandler.getIgnoreHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(false);
    }

    @Override
    public String mockTemplate(RequestExtra extra, String transfer) {
        HandlerChain<RequestExtra, String> first = RequestReaderHandler.useFirst(RequestReaderHandler.getMockTemplateHandlers());
        return first.resolve(extra, transfer);
    }

    @Override
    public String name(RequestExtra extra, String transfer) {
        HandlerChain<RequestExtra, String> first = RequestReaderHandler.useFirst(RequestReaderHandler.getNameHandlers());
        // Falls back to the name stored through RequestExtra.setParameterName; if that was never
        // set, the result is null too.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(extra.getParameterName());
    }

    @Override
    public List<MethodParam> params(RequestExtra extra, List<MethodParam> transfer) {
        HandlerChain<RequestExtra, List<MethodParam>> first = RequestReaderHandler.useFirst(RequestReaderHandler.getParamsHandlers());
        return first.resolve(extra, transfer);
    }

    @Override
    public Boolean required(RequestExtra extra, Boolean transfer) {
        HandlerChain<RequestExtra, Boolean> first = RequestReaderHandler.useFirst(RequestReaderHandler.getRequiredHandlers());
        // A parameter that no reader decides on counts as required (true), the opposite of the
        // ignore default.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(true);
    }

    @Override
    public Boolean show(RequestExtra extra, Boolean transfer) {
        HandlerChain<RequestExtra, Boolean> first = RequestReaderHandler.useFirst(RequestReaderHandler.getShowHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(true);
    }

    @Override
    public Type type(RequestExtra extra, Type transfer) {
        HandlerChain<RequestExtra, Type> first = RequestReaderHandler.useFirst(RequestReaderHandler.getTypeHandlers());
        // Falls back to the extra's own type, read through the getter RequestExtra inherits, when
        // no reader supplies one.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(extra.getType());
    }
}
