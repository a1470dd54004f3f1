/*
 * Mutable store of named values that DefaultSpelValueParser copies into SpEL variables; it starts
 * with an empty, writable HashMap.
 */
package cn.zalrator.easyapi.logic.el;

import java.util.HashMap;
import java.util.Map;

/**
 * 表达式的取值上下文，由请求参数绑定（如 values[name]=值）
 */
public class ApiEvaluationContext {

    /**
     * 变量名与值，表达式中以 #变量名 引用
     */
    private Map<String, Object> values = new HashMap<>();

    public Map<String, Object> getValues() {
        return values;
    }

    public void setValues(Map<String, Object> values) {
        this.values = values;
    }
}
