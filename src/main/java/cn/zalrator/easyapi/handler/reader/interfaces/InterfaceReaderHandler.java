/*
 * Builds reader lists for handler-method attributes from the interface filter in the project
 * configuration. Only body type, description, request method, URL and scan have built-in readers.
 * Every other getter returns just the configured readers, so when nothing is configured the list
 * is empty and useFirst returns HandlerChain.none. Each call reads the configuration again and
 * creates new reader instances.
 */
package cn.zalrator.easyapi.handler.reader.interfaces;

import cn.zalrator.easyapi.configuration.filter.EasyApiInterfaceReaderFilter;
import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.entity.common.BodyType;
import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;
import cn.zalrator.easyapi.handler.extra.InterfaceExtra;
import cn.zalrator.easyapi.handler.reader.ReaderHandler;
import cn.zalrator.easyapi.handler.reader.interfaces.model.InterfaceBodyTypeSpringReader;
import cn.zalrator.easyapi.handler.reader.interfaces.model.InterfaceDescApiReader;
import cn.zalrator.easyapi.handler.reader.interfaces.model.InterfaceRequestMethodSpringReader;
import cn.zalrator.easyapi.handler.reader.interfaces.model.InterfaceScanSpringReader;
import cn.zalrator.easyapi.handler.reader.interfaces.model.InterfaceUrlSpringReader;

import java.lang.reflect.Method;
import java.util.List;

import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 接口读取器链
 */
public class InterfaceReaderHandler extends ReaderHandler {

    private static EasyApiInterfaceReaderFilter filter() {
        return ProjectContext.allConfiguration.getInterfaceFilter();
    }

    public static List<HandlerChain<InterfaceExtra, BodyType>> getBodyTypeHandlers() {
        // The built-in reader sets JSON when any parameter has @RequestBody; configured readers
        // run after it and receive that value.
        return handlers(filter().getBodyType(), new InterfaceBodyTypeSpringReader());
    }

    public static List<HandlerChain<InterfaceExtra, List<String>>> getSearchHandlers() {
        // No built-ins are passed, so the varargs array is empty and the list holds configured
        // readers only; a null configured list gives an empty list.
        return handlers(filter().getSearch());
    }

    public static List<HandlerChain<InterfaceExtra, String>> getDescriptionHandlers() {
        return handlers(filter().getDescription(), new InterfaceDescApiReader());
    }

    public static List<HandlerChain<InterfaceExtra, Boolean>> getEnableReqPackageHandlers() {
        return handlers(filter().getEnableReqPackage());
    }

    public static List<HandlerChain<InterfaceExtra, Boolean>> getEnableResPackageHandlers() {
        return handlers(filter().getEnableResPackage());
    }

    public static List<HandlerChain<InterfaceExtra, Boolean>> getIgnoreHandlers() {
        return handlers(filter().getIgnore());
    }

    public static List<HandlerChain<InterfaceExtra, RenewType>> getRenewTypeHandlers() {
        return handlers(filter().getRenewType());
    }

    public static List<HandlerChain<InterfaceExtra, RequestMethod>> getRequestMethodHandlers() {
        // The built-in reader takes the first HTTP method declared by the merged mapping, e.g. GET
        // for @GetMapping.
        return handlers(filter().getRequestMethod(), new InterfaceRequestMethodSpringReader());
    }

    public static List<HandlerChain<InterfaceExtra, String>> getRequestNoteHandlers() {
        return handlers(filter().getRequestNote());
    }

    public static List<HandlerChain<InterfaceExtra, String>> getUrlHandlers() {
        return handlers(filter().getUrl(), new InterfaceUrlSpringReader());
    }

    public static List<HandlerChain<InterfaceExtra, String>> getResponseNoteHandlers() {
        return handlers(filter().getResponseNote());
    }

    /**
     * 配置中的扫描读取器声明为InterfaceExtra，实际收到的是ControllerExtra
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<HandlerChain<ControllerExtra, List<Method>>> getScanHandlers() {
        // The raw cast lets configured scan readers, declared for InterfaceExtra, join a list
        // typed for ControllerExtra; the Spring method scanner comes first.
        return handlers((List) filter().getScan(), new InterfaceScanSpringReader());
    }

    public static List<HandlerChain<InterfaceExtra, Boolean>> getShowHandlers() {
        return handlers(filter().getShow());
    }

    public static List<HandlerChain<InterfaceExtra, String>> getNameHandlers() {
        return handlers(filter().getName());
    }

    public static List<HandlerChain<InterfaceExtra, String>> getUniqueHandlers() {
        // As with the other lists that have only configured readers, an unset unique option means
        // no reader and HandlerChain.none.
        return handlers(filter().getUnique());
    }
}
