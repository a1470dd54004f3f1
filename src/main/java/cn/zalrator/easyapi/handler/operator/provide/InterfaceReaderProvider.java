/*
 * Resolves each documentation property of one controller method by turning that property's handler
 * list from InterfaceReaderHandler into a HandlerChain via useFirst and resolving it with the
 * extra and the caller's prior result. When the chain gives null, and for description and note
 * properties also an empty string, each method substitutes a fallback: a fixed default, a value
 * derived from the reflected Method, or a tag read from the method's doc comment through
 * ApidocCommentUtil. The class holds no fields, so the methods can be called in any order.
 */
package cn.zalrator.easyapi.handler.operator.provide;

import cn.zalrator.easyapi.entity.common.BodyType;
import cn.zalrator.easyapi.entity.common.RenewType;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;
import cn.zalrator.easyapi.handler.extra.InterfaceExtra;
import cn.zalrator.easyapi.handler.operator.InterfaceReader;
import cn.zalrator.easyapi.handler.reader.interfaces.InterfaceReaderHandler;
import cn.zalrator.easyapi.util.ApidocCommentUtil;
import cn.zalrator.easyapi.util.StringUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.web.bind.annotation.RequestMethod;

public class InterfaceReaderProvider implements InterfaceReader {

    @Override
    public BodyType bodyType(InterfaceExtra extra, BodyType transfer) {
        HandlerChain<InterfaceExtra, BodyType> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getBodyTypeHandlers());
        // A null result from the chain becomes FORM, so callers never receive a null body type.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(BodyType.FORM);
    }

    @SuppressWarnings("all")
    @Override
    public List<String> search(InterfaceExtra extra, List<String> transfer) {
        HandlerChain<InterfaceExtra, List<String>> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getSearchHandlers());
        // A fresh ArrayList is returned when the chain gives null, so callers get an empty mutable
        // list instead of null.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(new ArrayList<>());
    }

    @SuppressWarnings("all")
    @Override
    public String description(InterfaceExtra extra, String transfer) {
        HandlerChain<InterfaceExtra, String> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getDescriptionHandlers());
        String resolve = first.resolve(extra, transfer);
        // StringUtil.isEmpty treats a handler's empty answer like a missing one, so an empty
        // string falls through to the doc-comment lookup.
        if (!StringUtil.isEmpty(resolve)){
            return resolve;
        }

        // Only the notes tag is consulted; a missing comment object or empty comment text goes
        // straight to the empty-string default.
        if (extra.getMethodComment()!=null&&!StringUtil.isEmpty(extra.getMethodComment().getComment())){
            String notes = ApidocCommentUtil.getCommentValue(extra.getMethodComment().getComment(), "notes");
            if (!StringUtil.isEmpty(notes)){
                return notes;
            }
        }

        return "";
    }

    @Override
    public Boolean enableReqPackage(InterfaceExtra extra, Boolean transfer) {
        HandlerChain<InterfaceExtra, Boolean> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getEnableReqPackageHandlers());
        // Request wrapping stays off unless a handler answers; the response variant below follows
        // the same rule.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(false);
    }

    @Override
    public Boolean enableResPackage(InterfaceExtra extra, Boolean transfer) {
        HandlerChain<InterfaceExtra, Boolean> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getEnableResPackageHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(false);
    }

    @SuppressWarnings("all")
    @Override
    public Boolean ignore(InterfaceExtra extra, Boolean transfer) {
        HandlerChain<InterfaceExtra, Boolean> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getIgnoreHandlers());
        Boolean resolve = first.resolve(extra, transfer);
        // Only null counts as no answer here, so a handler returning false is final and the ignore
        // tag is never read.
        if (resolve!=null){
            return resolve;
        }

        if (extra.getMethodComment()!=null&&!StringUtil.isEmpty(extra.getMethodComment().getComment())){
            String ignore = ApidocCommentUtil.getCommentValue(extra.getMethodComment().getComment(), "ignore");
            if (!StringUtil.isEmpty(ignore)){
                // Any tag value other than true, ignoring case, yields false; for example a value
                // of yes keeps the interface.
                return ("true".equalsIgnoreCase(ignore));
            }
        }

        return false;
    }

    @Override
    public RenewType renewType(InterfaceExtra extra, RenewType transfer) {
        HandlerChain<InterfaceExtra, RenewType> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getRenewTypeHandlers());
        // Without a handler answer the renew type defaults to increment.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(RenewType.increment);
    }

    @Override
    public RequestMethod requestMethod(InterfaceExtra extra, RequestMethod transfer) {
        HandlerChain<InterfaceExtra, RequestMethod> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getRequestMethodHandlers());
        // Without a handler answer the request method defaults to POST.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(RequestMethod.POST);
    }

    @SuppressWarnings("all")
    @Override
    public String requestNote(InterfaceExtra extra, String transfer) {
        HandlerChain<InterfaceExtra, String> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getRequestNoteHandlers());
        String resolve = first.resolve(extra, transfer);
        // Empty handler output falls through to the description tag, and the placeholder text is
        // the last resort.
        if (!StringUtil.isEmpty(resolve)){
            return resolve;
        }

        if (extra.getMethodComment()!=null&&!StringUtil.isEmpty(extra.getMethodComment().getComment())){
            String description = ApidocCommentUtil.getCommentValue(extra.getMethodComment().getComment(), "description");
            if (!StringUtil.isEmpty(description)){
                return description;
            }
        }

        return "暂无说明";
    }

    @Override
    public String url(InterfaceExtra extra, String transfer) {
        HandlerChain<InterfaceExtra, String> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getUrlHandlers());
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse("");
    }

    @SuppressWarnings("all")
    @Override
    public String responseNote(InterfaceExtra extra, String transfer) {
        HandlerChain<InterfaceExtra, String> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getResponseNoteHandlers());
        String resolve = first.resolve(extra, transfer);
        if (!StringUtil.isEmpty(resolve)){
            return resolve;
        }

        // Unlike requestNote, this reads the description tag from the return comment rather than
        // the method comment.
        if (extra.getMethodComment()!=null&&!StringUtil.isEmpty(extra.getMethodComment().getReturnComment())){
            String description = ApidocCommentUtil.getCommentValue(extra.getMethodComment().getReturnComment(), "description");
            if (!StringUtil.isEmpty(description)){
                return description;
            }
        }
        return "暂无说明";
    }

    @Override
    public List<Method> scan(ControllerExtra extra, List<Method> transfer) {
        HandlerChain<ControllerExtra, List<Method>> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getScanHandlers());
        // No fallback is applied, so whatever the chain returns, null included, goes straight to
        // the caller.
        return first.resolve(extra, transfer);
    }

    @SuppressWarnings("all")
    @Override
    public Boolean show(InterfaceExtra extra, Boolean transfer) {
        HandlerChain<InterfaceExtra, Boolean> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getShowHandlers());
        Boolean resolve = first.resolve(extra, transfer);
        if (resolve!=null){
            return resolve;
        }

        if (extra.getMethodComment()!=null&&!StringUtil.isEmpty(extra.getMethodComment().getComment())){
            String hidden = ApidocCommentUtil.getCommentValue(extra.getMethodComment().getComment(), "hidden");
            if (!StringUtil.isEmpty(hidden)){
                // The hidden tag is inverted: only false, ignoring case, shows the interface,
                // while TRUE or any other text hides it.
                return ("false".equalsIgnoreCase(hidden));
            }
        }

        return true;
    }

    @Override
    public String name(InterfaceExtra extra, String transfer) {
        HandlerChain<InterfaceExtra, String> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getNameHandlers());
        // Optional.orElse evaluates its argument first, so extra.getMethod() is called and must be
        // non-null even when a handler supplies the name.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(extra.getMethod().getName());
    }

    @Override
    public String unique(InterfaceExtra extra, String transfer) {
        HandlerChain<InterfaceExtra, String> first = InterfaceReaderHandler.useFirst(InterfaceReaderHandler.getUniqueHandlers());
        // The fallback is computed on every call for the same reason; it hashes the method's
        // generic signature through StringUtil.toMD5, so changing modifiers, parameter types or
        // the return type changes the identifier.
        return Optional.ofNullable(first.resolve(extra, transfer)).orElse(StringUtil.toMD5(extra.getMethod().toGenericString()));
    }

    @Override
    public Boolean verifyMockTag(InterfaceExtra extra, Boolean transfer) {
        return null;
    }
}
