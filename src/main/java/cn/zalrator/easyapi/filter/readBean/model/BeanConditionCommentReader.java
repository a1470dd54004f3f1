/*
 * Reads the query conditions declared for a bean field. Conditions read from the field's
 * annotations by CreatorCommonMethod.readConditons come first. If there are none, it reads a
 * "conditions" entry in the field's doc comment. That entry must be written as a bracketed,
 * comma-separated list. Every path that finds nothing returns a new empty list instead of null.
 */
package cn.zalrator.easyapi.filter.readBean.model;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.ApidocCommentUtil;
import cn.zalrator.easyapi.filter.readBean.ReadBeanCondition;
import cn.zalrator.easyapi.javadoc.reader.FieldComment;
import cn.zalrator.easyapi.logic.creator.CreatorCommonMethod;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;
import cn.zalrator.easyapi.util.StringUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 读取bean字段的条件，通常用于sql查询时使用，如 =、in、like等，此处读取的是接口所指明的条件，非实际运行时的条件信息
 **/
public class BeanConditionCommentReader implements ReadBeanCondition {

    @Override
    public List<String> conditions(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra) {
        // A missing model field gives an empty list, because there are no annotations or comment
        // to read.
        if(apiExtra.getModelField() == null){
            return new ArrayList<>();
        }
        Annotation[] annotations = apiExtra.getModelField().getAnnotations();

        List<String> conditions = CreatorCommonMethod.readConditons(annotations);
        // CollectionUtils.isEmpty treats both null and an empty list as empty, so the comment is
        // read only when the annotations give no conditions.
        if(!CollectionUtils.isEmpty(conditions)){
            return conditions;
        }
        FieldComment fieldComment = apiExtra.getFieldComment();
        if(fieldComment == null || StringUtil.isEmpty(fieldComment.getComment())){
            return new ArrayList<>();
        }
        String comment = fieldComment.getComment();
        String conditionsComment = ApidocCommentUtil.getCommentValue(comment, "conditions");
        if(StringUtil.isEmpty(conditionsComment)){
            return new ArrayList<>();
        }
        if(conditionsComment.startsWith("[") && conditionsComment.endsWith("]")){
            // For example, "[=,in]" becomes "=,in" and then ["=", "in"]. Items are not trimmed, so
            // "[=, like]" gives " like". "[]" gives one empty string. Arrays.asList returns a
            // fixed-size list.
            return Arrays.asList(conditionsComment.substring(1, conditionsComment.length() - 1).split(","));
        }
        // A value that lacks either bracket, such as "=,in", gives no conditions.
        return new ArrayList<>();
    }
}
