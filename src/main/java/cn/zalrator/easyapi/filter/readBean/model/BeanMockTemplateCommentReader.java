/*
 * Finds a mock template string for a bean field. A template from the field's annotations, read by
 * CreatorCommonMethod.mockTemplate, takes priority. Without one, it reads the "mockValue" entry in
 * the field's doc comment.
 */
package cn.zalrator.easyapi.filter.readBean.model;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.ApidocCommentUtil;
import cn.zalrator.easyapi.filter.readBean.ReadBeanMockTemplate;
import cn.zalrator.easyapi.logic.creator.CreatorCommonMethod;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;
import cn.zalrator.easyapi.util.StringUtil;

import java.lang.reflect.Type;

/**
 *  读取bean字段的mock模板
 **/
public class BeanMockTemplateCommentReader implements ReadBeanMockTemplate {

    @Override
    public String mockTemplate(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra) {
        if(apiExtra.getModelField() == null){
            // With no model field this returns "" rather than null.
            return "";
        }
        String template = CreatorCommonMethod.mockTemplate(apiExtra.getModelField().getAnnotations());
        if(!StringUtil.isEmpty(template)){
            return template;
        }
        if(apiExtra.getFieldComment() == null
                || StringUtil.isEmpty(apiExtra.getFieldComment().getComment())){
            // Here the annotation result was judged empty by StringUtil.isEmpty, and it is
            // returned unchanged.
            return template;
        }
        String mockValue = ApidocCommentUtil.getCommentValue(apiExtra.getFieldComment().getComment(), "mockValue");
        if(StringUtil.isEmpty(mockValue)){
            // A comment without a mockValue entry gives "".
            return "";
        }
        return mockValue;
    }
}
