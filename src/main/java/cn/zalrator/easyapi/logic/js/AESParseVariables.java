/*
 * AES strategy: encode encrypts the value with the given key through StringUtil, while decode
 * decrypts it and escapes the plaintext with escapeJava.
 */
package cn.zalrator.easyapi.logic.js;

import cn.zalrator.easyapi.util.StringUtil;

import com.github.javaparser.utils.StringEscapeUtils;

public class AESParseVariables implements ParseVariables {
    @Override
    public String encode(String val, String key) {
        return StringUtil.AESEncode(val,key);
    }

    @Override
    public String decode(String val, String key) {
        return StringEscapeUtils.escapeJava(StringUtil.AESDecode(val, key));
    }
}
