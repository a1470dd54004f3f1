/*
 * Static helpers for building parameters. One finds the source file that declares a class; the
 * others read the mockTemplate and conditions attributes, by name through AnnotationUtil, from
 * whatever annotations a field carries.
 */
package cn.zalrator.easyapi.logic.creator;

import cn.zalrator.easyapi.util.AnnotationUtil;
import cn.zalrator.easyapi.util.StringUtil;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 参数构建的公共方法
 */
public class CreatorCommonMethod {

    /**
     * 类在源码根目录下的源文件，内部类取其外层类的文件；文件不一定存在
     */
    public static File getClassFile(Class<?> clazz, String projectBasePath) {
        Class<?> topClass = clazz;
        // Nested classes are declared in their outermost class's file, so a.b.Outer$Inner maps to
        // a/b/Outer.java under projectBasePath.
        while (topClass.getEnclosingClass() != null) {
            topClass = topClass.getEnclosingClass();
        }
        return new File(projectBasePath, topClass.getName().replace('.', File.separatorChar) + ".java");
    }

    /**
     * 字段注解中声明的mock模板(注解的mockTemplate属性)，没有返回null
     */
    public static String mockTemplate(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Object template = AnnotationUtil.getAnnotationValue(annotation, "mockTemplate");
            // Annotations without the attribute yield null and are skipped. The first non-empty
            // String wins, and text made only of spaces still counts as non-empty.
            if (template instanceof String && !StringUtil.isEmpty((String) template)) {
                return (String) template;
            }
        }
        return null;
    }

    /**
     * 字段注解中声明的条件(注解的conditions属性)，没有返回空列表
     */
    public static List<String> readConditons(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Object conditions = AnnotationUtil.getAnnotationValue(annotation, "conditions");
            if (conditions instanceof String[] && ((String[]) conditions).length > 0) {
                // The first non-empty array wins. The returned list is fixed-size, unlike the
                // growable empty ArrayList fallback.
                return Arrays.asList((String[]) conditions);
            }
        }
        return new ArrayList<>();
    }
}
