/*
 * Maps a field's reflected type to a JavaType. A null type gives null. BigDecimal and the date
 * types have fixed mappings, and MultipartFile and its subtypes become File. Every other type goes
 * to JavaType.getJavaTypeByType.
 */
package cn.zalrator.easyapi.filter.readBean.model;

import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.readBean.ReadBeanJavaType;
import cn.zalrator.easyapi.parameterized.GenericTypeBind;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import org.springframework.web.multipart.MultipartFile;

/**
 *  读取bean字段的jsType，当此处返回的jsType与默认的预期不匹配时，可自行实现此接口
 **/
public class BeanJavaTypeCommentReader implements ReadBeanJavaType {




    @Override
    public JavaType javaType(Type type, GenericTypeBind genericTypeBind, ApiExtra apiExtra) {
        if(type == null){
            return null;
        }
        // BigDecimal and the date and time types are checked before the generic lookup, so they
        // always map to JavaType.Double and JavaType.Long.
        if(type.equals(BigDecimal.class)){
            return JavaType.Double;
        }
        // 兼容时间类型
        if(type.equals(Date.class) || type.equals(java.sql.Date.class) || type.equals(LocalDate.class) || type.equals(LocalDateTime.class)){
            return JavaType.Long;
        }
        // isAssignableFrom also accepts MultipartFile implementations. Only raw Class instances
        // are checked, so a ParameterizedType goes on to the general lookup.
        if(type instanceof Class && MultipartFile.class.isAssignableFrom((Class) type)){
            return JavaType.File;
        }
        // This is reached only when none of the special cases above apply.
        return JavaType.getJavaTypeByType(type);
    }
}
