/*
 * encode returns the MD5 digest of the value and ignores the key; a hash cannot be reversed, so
 * decode only escapes the value.
 */
package cn.zalrator.easyapi.logic.js;

import cn.zalrator.easyapi.util.StringUtil;

import com.github.javaparser.utils.StringEscapeUtils;

public class MD5ParseVariables implements ParseVariables {
    @Override
    public String encode(String val, String key) {
        return StringUtil.toMD5(val);
    }

    @Override
    public String decode(String val, String key) {
        return StringEscapeUtils.escapeJava(val);
    }
}
