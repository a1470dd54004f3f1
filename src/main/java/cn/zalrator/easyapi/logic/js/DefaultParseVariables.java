/*
 * Identity strategy: encode and decode both return the value unchanged and ignore the key.
 */
package cn.zalrator.easyapi.logic.js;

/**
 * 不加密
 */
public class DefaultParseVariables implements ParseVariables {
    @Override
    public String encode(String val, String key) {
        return val;
    }

    @Override
    public String decode(String val, String key) {
        return val;
    }
}
