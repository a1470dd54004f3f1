/*
 * Field annotation kept at runtime so that DBTables can read it by reflection to create and extend
 * table columns.
 */
package cn.zalrator.easyapi.entity.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段描述
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DDL {

    /**
     * Column name, compared with the columns the table reports.
     */
    String value();

    /**
     * Full column definition, inserted into CREATE and ALTER statements.
     */
    String ddl();

    Class<?> type() default Object.class ;
}
