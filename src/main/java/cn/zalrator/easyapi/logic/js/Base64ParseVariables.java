/*
 * Base64 strategy that ignores the key: encode Base64-encodes the value, and decode Base64-decodes
 * it, then escapes the text with escapeJava.
 */
package cn.zalrator.easyapi.logic.js;

import cn.zalrator.easyapi.util.StringUtil;

import com.github.javaparser.utils.StringEscapeUtils;

public class Base64ParseVariables implements ParseVariables {
    @Override
    public String encode(String val, String key) {
        return StringUtil.base64Encode(val);
    }

    @Override
    public String decode(String val, String key) {
        return StringEscapeUtils.escapeJava(StringUtil.base64Decode(val));
    }
}
