/*
 * Builds the reader lists for controller attributes by pairing built-in comment, annotation and
 * Swagger readers with reader classes named in the controller filter of the project configuration.
 * Each getter reads the configuration again and returns a fresh list with the built-ins first, so
 * configured readers run after them and receive their output as transfer.
 * ProjectContext.allConfiguration must be loaded before any getter is called.
 */
package cn.zalrator.easyapi.handler.reader.controllers;

import cn.zalrator.easyapi.configuration.filter.EasyApiControllerReaderFilter;
import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.BaseExtra;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;
import cn.zalrator.easyapi.handler.reader.ReaderHandler;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerAuthorSwaggerReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerDescApiReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerDescCommentReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerDescSwaggerReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerIgnoreApiReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerIgnoreCommentReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerIgnoreSwaggerReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerRequestPathApiReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerRequestPathCommentReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerRequestPathSwaggerReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerScanSpringReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerShowApiReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerShowCommentReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerShowNameApiReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerShowNameSwaggerReader;
import cn.zalrator.easyapi.handler.reader.controllers.model.ControllerShowSwaggerReader;

import java.util.List;
import java.util.Set;

/**
 * Controller读取器链
 */
public class ControllerReaderHandler extends ReaderHandler {

    private static EasyApiControllerReaderFilter filter() {
        // Read on each call rather than cached, so a configuration replaced at runtime takes
        // effect for the next chain built.
        return ProjectContext.allConfiguration.getControllerFilter();
    }

    public static List<HandlerChain<ControllerExtra, String>> getAuthorHandlers() {
        // The only built-in reader is Swagger-based; any other author source must come from
        // configured readers.
        return handlers(filter().getAuthor(), new ControllerAuthorSwaggerReader());
    }

    /**
     * 注释读取器在前：没有apiNote时原样传递之前的描述
     */
    public static List<HandlerChain<ControllerExtra, String>> getDescriptionHandlers() {
        return handlers(filter().getDescription(), new ControllerDescCommentReader(), new ControllerDescApiReader(), new ControllerDescSwaggerReader());
    }

    public static List<HandlerChain<ControllerExtra, Boolean>> getIgnoreHandlers() {
        // Order matters for readers that pass the earlier value on when they find nothing;
        // ControllerIgnoreCommentReader, for example, sets true or false only when the comment has
        // an ignore value.
        return handlers(filter().getIgnore(), new ControllerIgnoreCommentReader(), new ControllerIgnoreApiReader(), new ControllerIgnoreSwaggerReader());
    }

    public static List<HandlerChain<ControllerExtra, String>> getPathHandlers() {
        // Unlike the description, ignore and show lists, this one puts the annotation reader ahead
        // of the comment reader.
        return handlers(filter().getPath(), new ControllerRequestPathApiReader(), new ControllerRequestPathCommentReader(), new ControllerRequestPathSwaggerReader());
    }

    public static List<HandlerChain<ControllerExtra, Boolean>> getShowHandlers() {
        return handlers(filter().getShow(), new ControllerShowCommentReader(), new ControllerShowApiReader(), new ControllerShowSwaggerReader());
    }

    public static List<HandlerChain<ControllerExtra, String>> getNameHandlers() {
        // There is no comment reader for the name; when no reader yields a value,
        // ControllerReaderProvider falls back to the class's simple name.
        return handlers(filter().getName(), new ControllerShowNameApiReader(), new ControllerShowNameSwaggerReader());
    }

    /**
     * 配置中的扫描读取器声明为ControllerExtra与List，实际收到的是BaseExtra与Set
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<HandlerChain<BaseExtra, Set<Class>>> getScanHandlers() {
        // The raw List cast lets the configured classes join a list typed for BaseExtra and Set;
        // the Spring scanner runs first.
        return handlers((List) filter().getScan(), new ControllerScanSpringReader());
    }
}
