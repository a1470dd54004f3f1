/*
 * Default ControllerReader: each method builds a chain from ControllerReaderHandler, which puts
 * built-in readers before reader classes from the project configuration. It runs the chain with
 * the incoming value as transfer and substitutes a fixed fallback when the chain ends with null.
 * Because the chain is built per call, configured reader classes are instantiated again on every
 * call.
 */
package cn.zalrator.easyapi.handler.operator.provide;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.BaseExtra;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;
import cn.zalrator.easyapi.handler.operator.ControllerReader;
import cn.zalrator.easyapi.handler.reader.controllers.ControllerReaderHandler;

import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

/**
 * Controller读取，处理器链没有结果时给出默认值：不忽略、显示、名称为类名、其余为空文本
 */
public class ControllerReaderProvider implements ControllerReader {

    @Override
    public String author(ControllerExtra extra, String transfer) {
        HandlerChain<ControllerExtra, String> first = ControllerReaderHandler.useFirst(ControllerReaderHandler.getAuthorHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse("");
    }

    @Override
    public String description(ControllerExtra extra, String transfer) {
        HandlerChain<ControllerExtra, String> first = ControllerReaderHandler.useFirst(ControllerReaderHandler.getDescriptionHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse("");
    }

    @Override
    public Boolean ignore(ControllerExtra extra, Boolean transfer) {
        HandlerChain<ControllerExtra, Boolean> first = ControllerReaderHandler.useFirst(ControllerReaderHandler.getIgnoreHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(false);
    }

    @Override
    public String path(ControllerExtra extra, String transfer) {
        HandlerChain<ControllerExtra, String> first = ControllerReaderHandler.useFirst(ControllerReaderHandler.getPathHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse("");
    }

    @Override
    public Boolean show(ControllerExtra extra, Boolean transfer) {
        HandlerChain<ControllerExtra, Boolean> first = ControllerReaderHandler.useFirst(ControllerReaderHandler.getShowHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(true);
    }

    @Override
    public String name(ControllerExtra extra, String transfer) {
        HandlerChain<ControllerExtra, String> first = ControllerReaderHandler.useFirst(ControllerReaderHandler.getNameHandlers());
        // The fallback is the class's simple name, e.g. a controller class com.demo.UserController
        // yields "UserController"; the extra must carry a non-null controller class.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(extra.getControllerClass().getSimpleName());
    }

    @Override
    public Set<Class> scan(BaseExtra extra, Set<Class> transfer) {
        // Scanning takes the run-wide BaseExtra, not a ControllerExtra; a null chain result
        // becomes an empty insertion-ordered set, so a scan that finds nothing returns no
        // controllers instead of null.
        HandlerChain<BaseExtra, Set<Class>> first = ControllerReaderHandler.useFirst(ControllerReaderHandler.getScanHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(new LinkedHashSet<>());
    }
}
