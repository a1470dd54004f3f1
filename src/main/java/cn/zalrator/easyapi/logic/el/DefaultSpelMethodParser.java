/*
 * Shared singleton that registers static functions for expressions evaluated by ElExpression.
 */
package cn.zalrator.easyapi.logic.el;

import cn.zalrator.easyapi.entity.common.ElMethod;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.springframework.expression.EvaluationContext;

/**
 * 把本类中带有@ElMethod的静态方法注册为SpEL的函数，以 #方法名(参数) 调用
 */
public class DefaultSpelMethodParser {

    private static final DefaultSpelMethodParser INSTANCE = new DefaultSpelMethodParser();

    public static DefaultSpelMethodParser get() {
        return INSTANCE;
    }

    void fill(EvaluationContext evaluationContext) {
        // Only the runtime class's own declared methods are used; inherited ones are left out. A
        // static Method stored as a variable is what SpEL calls as a function, and methods that
        // are not static or not annotated are ignored.
        for (Method method : getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(ElMethod.class)) {
                evaluationContext.setVariable(method.getName(), method);
            }
        }
    }
}
