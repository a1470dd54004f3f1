/*
 * Contract for turning a string value to and from another form, given a key.
 */
package cn.zalrator.easyapi.logic.js;

/**
 * 解析
 */
public interface ParseVariables {
    public String encode(String val,String key);
    public String decode(String val, String key);
}
