/*
 * Maps a bean field's Java type to the documentation's JavaType and forwards it down the chain.
 * Whenever the field type is known, the result overrides any incoming value.
 */
package cn.zalrator.easyapi.handler.reader.beans.model;

import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ModelFieldExtra;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import org.springframework.web.multipart.MultipartFile;

public class BeanJavaTypeCommentReader extends HandlerChain<ModelFieldExtra, JavaType> {
    @Override
    public JavaType resolve(ModelFieldExtra extra, JavaType transfer) {
        Type type = extra.getFieldType();
        if (type == null) {
            return nextHandler().resolve(extra, transfer);
        }
        if (type.equals(BigDecimal.class)) {
            return nextHandler().resolve(extra, JavaType.Double);
        }
        // java.util and java.sql dates and the java.time local date types are all documented as
        // Long.
        if (type.equals(Date.class) || type.equals(java.sql.Date.class) || type.equals(LocalDate.class) || type.equals(LocalDateTime.class)) {
            return nextHandler().resolve(extra, JavaType.Long);
        }
        // Subclasses and implementations of MultipartFile also count as File. Only a plain Class
        // is tested, so parameterized types go to the general lookup.
        if(type instanceof Class && MultipartFile.class.isAssignableFrom((Class)type)){
            return nextHandler().resolve(extra, JavaType.File);
        }
        return nextHandler().resolve(extra, JavaType.getJavaTypeByType(type));
    }
}
