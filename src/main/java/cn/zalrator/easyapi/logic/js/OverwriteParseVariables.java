/*
 * Encode and decode both apply escapeJava to the value and ignore the key, matching
 * JsonParseVariables output for output.
 */
package cn.zalrator.easyapi.logic.js;

import com.github.javaparser.utils.StringEscapeUtils;

/**
 * 转义字符
 */
public class OverwriteParseVariables implements ParseVariables {
    @Override
    public String encode(String val, String key) {
        return StringEscapeUtils.escapeJava(val);
    }

    @Override
    public String decode(String val, String key) {
        return StringEscapeUtils.escapeJava(val);
    }
}
