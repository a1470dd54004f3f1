package cn.zalrator.easyapi.datasource.annotations;

import cn.zalrator.easyapi.datasource.enums.ColumnType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义字段属性名称
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Schema {

    /**
     * 字段名称
     * @return
     */
    String columnName();

    /**
     * 字段类型
     * @return
     */
    ColumnType columnType();

    /**
     * 字段长度
     * @return
     */
    String length() default "";
    /**
     * 主键默认不是
     * @return
     */
    boolean primaryKey() default false;
    /**
     * 是否为空默认允许
     * @return
     */
    boolean canNull() default true;
    /**
     * 默认值
     * @return
     */
    String defaultVal() default "";
    /**
     * 字段描述
     * @return
     */
    String comment() default "";
}
