/*
 * Runtime-retained annotation for types, methods and fields, so documentation readers can find it
 * by reflection.
 */
package cn.zalrator.easyapi.entity.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 文档注释：名称、说明、是否忽略、是否隐藏、是否必填
 */
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ApidocComment {
    /**
     * 名称
     */
    String value();

    /**
     * 说明
     */
    String notes() default "";

    // All three flags default to false, so only value must be given when applying the annotation.
    boolean ignore() default false;

    boolean hidden() default false;

    boolean required() default false;
}
