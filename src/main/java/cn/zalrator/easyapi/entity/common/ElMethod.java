package cn.zalrator.easyapi.entity.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法注解类，正常模式下不生效，含有字符需要增加注释描述
 *
 * @ClassName ElMethod
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ElMethod {
    /**
     * 表达式方法的中文说明
     *
     * @return
     */
    String description();

    /**
     * 方法参数列表
     *
     * @return
     */
    ElMethodParameter[] parameters() default @ElMethodParameter(name = "null", type = ElMethodParameterType.None, example = "null");

    /**
     * 方法返回文本说明
     *
     * @return
     */
    String returnExample();
}
