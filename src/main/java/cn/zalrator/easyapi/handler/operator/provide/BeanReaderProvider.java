/*
 * Default BeanReader that either runs a built-in reader chain from BeanReaderHandler and replaces
 * a null chain result with a fallback, or skips the chain and fills the value from the field
 * itself. The chain is rebuilt and relinked by useFirst on every call, so no reader instance is
 * shared between fields.
 */
package cn.zalrator.easyapi.handler.operator.provide;

import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ModelFieldExtra;
import cn.zalrator.easyapi.handler.operator.BeanReader;
import cn.zalrator.easyapi.handler.reader.beans.BeanReaderHandler;
import cn.zalrator.easyapi.logic.creator.FieldParam;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Bean字段读取，处理器链没有结果时：名称与类型取字段本身的，不忽略、必填、显示，条件为空列表
 */
public class BeanReaderProvider implements BeanReader {

    @Override
    public List<String> conditions(ModelFieldExtra extra, List<String> transfer) {
        // A non-null chain result wins; otherwise an empty mutable list comes back, so callers can
        // add conditions without a null check.
        HandlerChain<ModelFieldExtra, List<String>> first = BeanReaderHandler.useFirst(BeanReaderHandler.getConditionsHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(new ArrayList<>());
    }

    @Override
    public String description(ModelFieldExtra extra, String transfer) {
        // No reader chain exists for description, so the caller's value is returned unchanged,
        // null included.
        return transfer;
    }

    @Override
    public Boolean ignore(ModelFieldExtra extra, Boolean transfer) {
        HandlerChain<ModelFieldExtra, Boolean> first = BeanReaderHandler.useFirst(BeanReaderHandler.getIgnoreHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(false);
    }

    @Override
    public JavaType javaType(ModelFieldExtra extra, JavaType transfer) {
        HandlerChain<ModelFieldExtra, JavaType> first = BeanReaderHandler.useFirst(BeanReaderHandler.getJavaTypeHandlers());
        // For a BigDecimal field the built-in reader hands JavaType.Double down the chain; the
        // general lookup on the field type is used only when the chain yields null.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(JavaType.getJavaTypeByType(extra.getFieldType()));
    }

    @Override
    public String mockTemplate(ModelFieldExtra extra, String transfer) {
        HandlerChain<ModelFieldExtra, String> first = BeanReaderHandler.useFirst(BeanReaderHandler.getMockTemplateHandlers());
        // Unlike the guarded methods, a null chain result is returned as is, so callers must cope
        // with a missing template.
        return first.resolve(extra, transfer);
    }

    @Override
    public String name(ModelFieldExtra extra, String transfer) {
        return Optional.ofNullable(transfer).orElse(extra.getFieldName());
    }

    @Override
    public List<FieldParam> params(ModelFieldExtra extra, List<FieldParam> transfer) {
        HandlerChain<ModelFieldExtra, List<FieldParam>> first = BeanReaderHandler.useFirst(BeanReaderHandler.getParamsHandlers());
        // Also unguarded: null comes back when no reader supplies params.
        return first.resolve(extra, transfer);
    }

    @Override
    public RenewType renewType(ModelFieldExtra extra, RenewType transfer) {
        return transfer;
    }

    @Override
    public Boolean required(ModelFieldExtra extra, Boolean transfer) {
        HandlerChain<ModelFieldExtra, Boolean> first = BeanReaderHandler.useFirst(BeanReaderHandler.getRequiredHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(true);
    }

    @Override
    public Boolean show(ModelFieldExtra extra, Boolean transfer) {
        // No chain here: a null transfer means the field is shown.
        return Optional.ofNullable(transfer).orElse(true);
    }

    @Override
    public Type type(ModelFieldExtra extra, Type transfer) {
        return Optional.ofNullable(transfer).orElse(extra.getFieldType());
    }
}
