/*
 * Encode and decode both apply escapeJava to the value and ignore the key, so they give identical
 * output.
 */
package cn.zalrator.easyapi.logic.js;

import com.github.javaparser.utils.StringEscapeUtils;

public class JsonParseVariables implements ParseVariables {
    @Override
    public String encode(String val, String key) {
        return StringEscapeUtils.escapeJava(val);
    }

    @Override
    public String decode(String val, String key) {
        return StringEscapeUtils.escapeJava(val);
    }
}
