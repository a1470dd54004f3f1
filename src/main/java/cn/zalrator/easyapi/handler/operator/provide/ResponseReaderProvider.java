/*
 * Default ResponseReader for a method's return value: each method builds a chain from
 * ResponseReaderHandler, links it with useFirst and runs it on the caller's value. Ignore,
 * required and show fall back to false, true and true. Description and mock template return the
 * chain result even when it is null. returnType builds its own fallback list.
 */
package cn.zalrator.easyapi.handler.operator.provide;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ResponseExtra;
import cn.zalrator.easyapi.handler.operator.ResponseReader;
import cn.zalrator.easyapi.handler.reader.responses.ResponseReaderHandler;
import cn.zalrator.easyapi.logic.creator.MethodParam;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * 返回值读取，处理器链没有结果时：不忽略、必填、显示，返回类型为方法的返回类型
 */
public class ResponseReaderProvider implements ResponseReader {

    @Override
    public String description(ResponseExtra extra, String transfer) {
        HandlerChain<ResponseExtra, String> first = ResponseReaderHandler.useFirst(ResponseReaderHandler.getDescriptionHandlers());
        return first.resolve(extra, transfer);
    }

    @Override
    public Boolean ignore(ResponseExtra extra, Boolean transfer) {
        HandlerChain<ResponseExtra, Boolean> first = ResponseReaderHandler.useFirst(ResponseReaderHandler.getIgnoreHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(false);
    }

    @Override
    public String mockTemplate(ResponseExtra extra, String transfer) {
        HandlerChain<ResponseExtra, String> first = ResponseReaderHandler.useFirst(ResponseReaderHandler.getMockTemplateHandlers());
        return first.resolve(extra, transfer);
    }

    @Override
    public Boolean required(ResponseExtra extra, Boolean transfer) {
        HandlerChain<ResponseExtra, Boolean> first = ResponseReaderHandler.useFirst(ResponseReaderHandler.getRequiredHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(true);
    }

    @Override
    public Boolean show(ResponseExtra extra, Boolean transfer) {
        HandlerChain<ResponseExtra, Boolean> first = ResponseReaderHandler.useFirst(ResponseReaderHandler.getShowHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(true);
    }

    @Override
    public List<MethodParam> returnType(ResponseExtra extra, List<MethodParam> transfer) {
        HandlerChain<ResponseExtra, List<MethodParam>> first = ResponseReaderHandler.useFirst(ResponseReaderHandler.getReturnTypeHandlers());
        List<MethodParam> resolve = first.resolve(extra, transfer);
        // A non-null list from the readers, even an empty one, is used as is and the fallback is
        // skipped.
        if (resolve != null) {
            return resolve;
        }
        // Fallback: one MethodParam whose type is the extra's type, e.g. a method returning String
        // yields a one-element list with paramType String.class.
        MethodParam param = new MethodParam();
        param.setParamType(extra.getType());
        // Collections.singletonList is immutable, so callers that add or remove entries must copy
        // it first.
        return Collections.singletonList(param);
    }
}
