/*
 * Decides whether a bean field is left out of the output. With no model field, the field is kept.
 * Serializable, HttpServletRequest, HttpServletResponse and Class types are always ignored, as are
 * types under sun. and any field named serialVersionUID. Otherwise, a bracketed "groups" entry in
 * the field comment keeps the field only for controller methods whose path matches one of the
 * listed patterns.
 */
package cn.zalrator.easyapi.filter.readBean.model;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.ApidocCommentUtil;
import cn.zalrator.easyapi.filter.readBean.ReadBeanIgnore;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;
import cn.zalrator.easyapi.util.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.stream.Stream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  读取bean字段是否忽略，通常用于token等字段
 **/
public class BeanIgnoreCommentReader implements ReadBeanIgnore {

    @Override
    public Boolean ignore(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra) {
        if(apiExtra.getModelField() == null){
            return false;
        }
        Field field = apiExtra.getModelField();
        // equals matches only these exact types. A subtype, or a parameterized Type such as
        // Class<?>, does not match here.
        if(type.equals(Serializable.class) || type.equals(HttpServletRequest.class) || type.equals(HttpServletResponse.class)){
            return true;
        }
        if(field.getName().equals("serialVersionUID")){
            return true;
        }
        // 排除名空间为sun.xxx的类
        if(type.getTypeName().startsWith("sun.")){
            return true;
        }
        if(type.equals(Class.class)){
            return true;
        }
        if(apiExtra.getFieldComment() == null || StringUtil.isEmpty(apiExtra.getFieldComment().getComment())){
            // A field with no comment has no groups, so it is kept.
            return false;
        }
        String groups = ApidocCommentUtil.getCommentValue(apiExtra.getFieldComment().getComment(), "groups");
        if(!StringUtil.isEmpty(groups) && groups.startsWith("[") && groups.endsWith("]")){
            String[] groupPatterns = groups.substring(1, groups.length() - 1).split(",");
            // The path is the canonical controller class name, a dot, and the method name, for
            // example com.x.UserController.list. Patterns are split on commas and are not trimmed.
            String path = apiExtra.getControllerClass().getCanonicalName() + "." + apiExtra.getMethod().getName();
            // The field is ignored only when no pattern matches under
            // ApidocCommentUtil.isMatchPath. One match is enough to keep it.
            return Stream.of(groupPatterns).noneMatch(group -> ApidocCommentUtil.isMatchPath(group, path));
        }
        return false;
    }
}
