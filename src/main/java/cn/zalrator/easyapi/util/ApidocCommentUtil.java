/*
 * Text helpers for doc comments: one pulls a tag's value, the other matches a path against a star
 * pattern.
 */
package cn.zalrator.easyapi.util;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * 注释内容工具
 */
public class ApidocCommentUtil {

    /**
     * 读取注释中 "@key 值" 的值，值到行尾为止，没有返回null
     */
    public static String getCommentValue(String comment, String key) {
        if (StringUtil.isEmpty(comment) || StringUtil.isEmpty(key)) {
            return null;
        }
        // The lookahead stops a key from matching a longer tag, so the key "para" ignores "@param"
        // and the key "a" ignores "@a.b". Only the first occurrence is read, and a tag at the end
        // of a line gives empty text.
        Matcher matcher = Pattern.compile("@" + Pattern.quote(key) + "(?![\\w.])[ \\t]*([^\\r\\n]*)").matcher(comment);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(1).trim();
    }

    /**
     * 路径是否与表达式匹配，表达式中的 * 匹配任意字符
     */
    public static boolean isMatchPath(String pattern, String path) {
        if (pattern == null || path == null) {
            return false;
        }
        String regex = Arrays.stream(pattern.split("\\*", -1)).map(Pattern::quote).collect(Collectors.joining(".*"));
        return path.matches(regex);
    }
}
