/*
 * Method annotation kept at runtime, so reflection on an annotated method can read its required
 * integer permission code.
 */
package cn.zalrator.easyapi.entity.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限代码拦截
 * @ClassName AccessAuth
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AccessAuth {
    int code();
}
