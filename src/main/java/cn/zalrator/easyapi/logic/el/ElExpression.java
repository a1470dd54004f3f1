/*
 * Evaluates #{...} templates. Each call builds a fresh SpEL context, fills it with values and then
 * functions, and parses the template with the shared parser.
 */
package cn.zalrator.easyapi.logic.el;

import cn.zalrator.easyapi.exception.ApidocException;

import org.springframework.expression.ExpressionException;
import org.springframework.expression.common.TemplateParserContext;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.SimpleEvaluationContext;

/**
 * 表达式求值，模板形式为 #{...}；可读取值、调用值的方法和注册的函数，不能引用类型
 */
public class ElExpression {

    private static final SpelExpressionParser PARSER = new SpelExpressionParser();

    private final DefaultSpelValueParser valueParser;

    private final DefaultSpelMethodParser methodParser;

    private ElExpression(DefaultSpelValueParser valueParser, DefaultSpelMethodParser methodParser) {
        this.valueParser = valueParser;
        this.methodParser = methodParser;
    }

    public static ElExpression with(DefaultSpelValueParser valueParser, DefaultSpelMethodParser methodParser) {
        return new ElExpression(valueParser, methodParser);
    }

    public Object getVal(String template) {
        // Read-only data binding allows property reads and, with instance methods enabled, calls
        // on values. It does not allow assignments, type references or constructors.
        SimpleEvaluationContext context = SimpleEvaluationContext.forReadOnlyDataBinding().withInstanceMethods().build();
        valueParser.fill(context);
        // Functions are set after values, so a function with the same name as a value replaces
        // that value.
        methodParser.fill(context);
        try {
            // Text outside #{...} is kept as written: "id-#{#id}" with id 5 gives "id-5". A
            // template that is a single expression returns the raw value.
            return PARSER.parseExpression(template, new TemplateParserContext()).getValue(context);
        } catch (ExpressionException e) {
            // Parse errors and evaluation errors are both ExpressionExceptions, and both surface
            // as ApidocException with the cause kept.
            throw new ApidocException("表达式错误:" + e.getMessage(), e);
        }
    }
}
