/*
 * Works out which query conditions a bean field supports and passes that list along the handler
 * chain. A list already set by an earlier handler wins. Otherwise the field's annotations are read
 * through CreatorCommonMethod, and failing that the conditions entry of the field's comment is
 * parsed. When neither source yields a list, null is forwarded.
 */
package cn.zalrator.easyapi.handler.reader.beans.model;

import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ModelFieldExtra;
import cn.zalrator.easyapi.javadoc.reader.FieldComment;
import cn.zalrator.easyapi.logic.creator.CreatorCommonMethod;
import cn.zalrator.easyapi.util.ApidocCommentUtil;
import cn.zalrator.easyapi.util.StringUtil;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 读取JavaBean的字段支持的参数内容，如[eq,ne,like]
 */
public class BeanConditionCommentReader extends HandlerChain<ModelFieldExtra, List<String>> {
    @Override
    public List<String> resolve(ModelFieldExtra extra, List<String> transfer) {
        // Any non-null list from an earlier handler is kept, even an empty one.
        if (transfer != null) {
            return nextHandler().resolve(extra, transfer);
        }
        Annotation[] annotations = extra.getField().getAnnotations();
        List<String> conditions = CreatorCommonMethod.readConditons(annotations);
        if(!CollectionUtils.isEmpty(conditions)){
            return nextHandler().resolve(extra, conditions);
        }
        FieldComment fieldComment = extra.getFieldComment();
        if (StringUtil.isEmpty(fieldComment.getComment())) {
            return nextHandler().resolve(extra, transfer);
        }
        String comment = fieldComment.getComment();
        String conditionsComment = ApidocCommentUtil.getCommentValue(comment, "conditions");
        // For example, a conditions value of [eq,ne,like] loses its brackets and splits on commas
        // to eq, ne and like. Spaces are not trimmed, so [eq, ne] gives " ne". A value missing
        // either bracket falls through to null.
        if (!StringUtil.isEmpty(conditionsComment) && conditionsComment.startsWith("[") && conditionsComment.endsWith("]")) {
            return nextHandler().resolve(extra, Arrays.asList(conditionsComment.substring(1, conditionsComment.length() - 1).split(",")));
        }
        //无法读取到，或者格式不正确
        return nextHandler().resolve(extra, null);
    }


}
