/*
 * Supplies the built-in reader list for each bean-field attribute. Every getter passes null as the
 * configured classes, so each list holds exactly one built-in reader, created anew on each call.
 * There are no lists for description, name, renewType, show or type; BeanReaderProvider fills
 * those without a chain.
 */
package cn.zalrator.easyapi.handler.reader.beans;

import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ModelFieldExtra;
import cn.zalrator.easyapi.handler.reader.ReaderHandler;
import cn.zalrator.easyapi.handler.reader.beans.model.BeanConditionCommentReader;
import cn.zalrator.easyapi.handler.reader.beans.model.BeanIgnoreApiReader;
import cn.zalrator.easyapi.handler.reader.beans.model.BeanJavaTypeCommentReader;
import cn.zalrator.easyapi.handler.reader.beans.model.BeanMockTemplateCommentReader;
import cn.zalrator.easyapi.handler.reader.beans.model.BeanParamsCommentReader;
import cn.zalrator.easyapi.handler.reader.beans.model.BeanRequiredSwaggerReader;
import cn.zalrator.easyapi.logic.creator.FieldParam;

import java.util.List;

/**
 * Bean字段读取器链，没有对应的配置，只有内置读取器
 */
public class BeanReaderHandler extends ReaderHandler {

    public static List<HandlerChain<ModelFieldExtra, List<String>>> getConditionsHandlers() {
        return handlers(null, new BeanConditionCommentReader());
    }

    public static List<HandlerChain<ModelFieldExtra, Boolean>> getIgnoreHandlers() {
        return handlers(null, new BeanIgnoreApiReader());
    }

    public static List<HandlerChain<ModelFieldExtra, JavaType>> getJavaTypeHandlers() {
        // The single reader here maps BigDecimal to Double, the date and time classes to Long and
        // MultipartFile to File, and uses the general type lookup for everything else.
        return handlers(null, new BeanJavaTypeCommentReader());
    }

    public static List<HandlerChain<ModelFieldExtra, String>> getMockTemplateHandlers() {
        return handlers(null, new BeanMockTemplateCommentReader());
    }

    public static List<HandlerChain<ModelFieldExtra, List<FieldParam>>> getParamsHandlers() {
        return handlers(null, new BeanParamsCommentReader());
    }

    public static List<HandlerChain<ModelFieldExtra, Boolean>> getRequiredHandlers() {
        // Each call returns a new list, so relinking it in useFirst cannot affect a chain built
        // earlier.
        return handlers(null, new BeanRequiredSwaggerReader());
    }
}
