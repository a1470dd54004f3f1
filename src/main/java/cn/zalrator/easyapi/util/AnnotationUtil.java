/*
 * Both lookups return null instead of failing: on a null array or annotation, an unmatched name,
 * or a reflection error.
 */
package cn.zalrator.easyapi.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 按名称读取注解，无需依赖注解所在的库
 */
public class AnnotationUtil {

    /**
     * 按注解类的全名查找，没有返回null
     */
    public static Annotation getByAnnotationName(String annotationName, Annotation[] annotations) {
        if (annotations == null) {
            return null;
        }
        for (Annotation annotation : annotations) {
            // This compares the binary name, so a nested annotation type is written with '$', as
            // in a.b.Outer$Ann.
            if (annotation.annotationType().getName().equals(annotationName)) {
                return annotation;
            }
        }
        return null;
    }

    /**
     * 读取注解属性的值，没有或读取失败返回null
     */
    public static Object getAnnotationValue(Annotation annotation, String name) {
        if (annotation == null) {
            return null;
        }
        try {
            // getMethod finds only public methods, and every annotation attribute is public.
            Method method = annotation.annotationType().getMethod(name);
            return method.invoke(annotation);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
