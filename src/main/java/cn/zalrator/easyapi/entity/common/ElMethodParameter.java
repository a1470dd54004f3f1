package cn.zalrator.easyapi.entity.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 静态方法参数类，正常模式下不生效，含有静态方法时，则需要增加注释描述
 *
 * @ClassName ElMethodParameter
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ElMethodParameter {
    /**
     * 参数名称
     *
     * @return
     */
    String name();

    /**
     * 参数类型
     *
     * @return
     */
    ElMethodParameterType type();

    /**
     * 参数例子
     *
     * @return
     */
    String example();
}
