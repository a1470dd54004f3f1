/*
 * Copies each entry of the attached context into a SpEL variable; with no context set, fill adds
 * nothing.
 */
package cn.zalrator.easyapi.logic.el;

import org.springframework.expression.EvaluationContext;

/**
 * 把上下文中的值写入SpEL的变量
 */
public class DefaultSpelValueParser {

    private ApiEvaluationContext context;

    public void setContext(ApiEvaluationContext context) {
        this.context = context;
    }

    void fill(EvaluationContext evaluationContext) {
        if (context != null) {
            context.getValues().forEach(evaluationContext::setVariable);
        }
    }
}
