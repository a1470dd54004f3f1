/*
 * Line-level text helpers that find Java constructs in source read line by line, without a parser:
 * assignments, return expressions, whole-word identifiers and call arguments. isAssignLine and
 * getAssign split a line at the first lone '=' that assignIndex finds. containsCall and
 * isVariableLine share the identifier-boundary test in indexOfWord. callArgument keeps joining
 * lines until closeIndex finds the matching closing parenthesis.
 */
package cn.zalrator.easyapi.javadoc.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 源代码行的字符串解析工具类
 */
public class CommentStringUtil {

    /**
     * 是否是与name相关的赋值行：=右侧（去掉分号和强制转换）是name，或=左侧声明的变量是name。
     * 如 "Map m = test.getMap();" 对 "test.getMap()" 和 "m" 都是赋值行
     * @param name 变量名或引用路径
     * @param line 代码行
     * @return boolean
     */
    public static boolean isAssignLine(String name, String line) {
        int index = assignIndex(line);
        if (name == null || index < 0) {
            return false;
        }
        String right = line.substring(index + 1).trim();
        if (right.endsWith(";")) {
            right = right.substring(0, right.length() - 1).trim();
        }
        //去掉强制转换，如 (Map<String,Object>) param
        while (right.startsWith("(") && right.indexOf(")") > 0 && right.indexOf(")") < right.length() - 1) {
            right = right.substring(right.indexOf(")") + 1).trim();
        }
        // The cleaned right side is tried first, then the variable declared on the left. For "Map
        // m = test.getMap();" the right side is "test.getMap()" and getAssign("Map m ") gives the
        // val "m".
        return right.equals(name) || getAssign(line.substring(0, index)).getVal().equals(name);
    }

    /**
     * 解析赋值语句左侧的声明，如 "final Map<String, Object> m = ..." 得到 key:Map，val:m；
     * 只有一个词时key和val都是这个词
     * @param text 赋值语句左侧或整行
     * @return MapKeyVal
     */
    public static MapKeyVal<String> getAssign(String text) {
        int index = assignIndex(text);
        // With no '=', the whole text is treated as the declaration, so a bare "int count" also
        // gives the key int and the val count.
        String pre = index < 0 ? text : text.substring(0, index);
        //去掉泛型
        if (pre.contains("<") && pre.lastIndexOf(">") > pre.indexOf("<")) {
            // This cuts from the first '<' to the last '>', so nested generics such as
            // "Map<String, List<Long>>" go in one step and their inner spaces never split into
            // words.
            pre = pre.substring(0, pre.indexOf("<")) + pre.substring(pre.lastIndexOf(">") + 1);
        }
        List<String> words = new ArrayList<>(Arrays.asList(pre.trim().split("\\s+")));
        // Only the first "final" is removed. The last two remaining words are taken as the type
        // and the name, so "private static int x" gives the key int and the val x.
        words.remove("final");
        if (words.size() < 2) {
            String word = words.isEmpty() ? "" : words.get(0);
            return new MapKeyVal<>(word, word);
        }
        return new MapKeyVal<>(words.get(words.size() - 2), words.get(words.size() - 1));
    }

    /**
     * 获取return的变量（表达式）
     * @param lines 倒序的代码行
     * @return 第一个return行的表达式，没有或为"return;"时为null
     */
    public static String getReturnVariable(List<String> lines) {
        for (String line : lines) {
            String text = line.trim();
            // Lines arrive bottom-up, so the first match is the last return in the source. If the
            // character after "return" can continue an identifier, as in "returnValue = 1", the
            // word is not the keyword. "return(x);" is still accepted.
            if (!text.startsWith("return") || (text.length() > 6 && Character.isJavaIdentifierPart(text.charAt(6)))) {
                continue;
            }
            // Everything after the keyword up to the last ';' is kept. "return result;" gives
            // "result", and "return;" leaves empty text, which is reported as null.
            text = text.substring(6);
            if (text.contains(";")) {
                text = text.substring(0, text.lastIndexOf(";"));
            }
            text = text.trim();
            return text.isEmpty() ? null : text;
        }
        return null;
    }

    /**
     * name是否以完整的标识符出现在text中
     * @param name 变量名或类名
     * @param text 代码
     * @return boolean
     */
    public static boolean isVariableLine(String name, String text) {
        return indexOfWord(text, name, "", false) >= 0;
    }

    /**
     * 代码行中是否有 变量名+前缀 的函数调用，变量名前不能紧跟标识符字符或点
     */
    static boolean containsCall(String line, String variableName, String keyword) {
        return variableName != null && indexOfWord(line, variableName, keyword, true) >= 0;
    }

    /**
     * 查找 word+suffix 的位置，word前后不能紧跟标识符字符（dotBefore为true时word前也不能是点），没有时为-1
     */
    private static int indexOfWord(String text, String word, String suffix, boolean dotBefore) {
        String search = word + suffix;
        int index = text.indexOf(search);
        while (index >= 0) {
            int end = index + search.length();
            // The match must not follow an identifier character, or a '.' when dotBefore is set.
            // For the variable m, "m.put(" matches, but "om.put(" and "this.m.put(" do not.
            boolean before = index == 0 || !(Character.isJavaIdentifierPart(text.charAt(index - 1)) || (dotBefore && text.charAt(index - 1) == '.'));
            // With a suffix, the end needs no check, because the prefixes given to containsCall
            // end in '('. Without a suffix, "map" does not match inside "mapper".
            boolean after = !suffix.isEmpty() || end == text.length() || !Character.isJavaIdentifierPart(text.charAt(end));
            if (before && after) {
                return index;
            }
            // The search restarts one character later, so a rejected earlier occurrence does not
            // hide a valid later one.
            index = text.indexOf(search, index + 1);
        }
        return -1;
    }

    /**
     * 调用的参数：text为调用的左括号之后的文本，参数在其中未结束时依次接上lines中从from起、每次移动step的行，
     * 到与左括号配对的右括号为止（引号中的括号不计）；没有配对的右括号时为null
     */
    static String callArgument(String text, List<String> lines, int from, int step) {
        // Lines are trimmed and appended with no separator, moving by step from index from while
        // the call stays open. The text "key," followed by the line " value);" gives "key,value".
        for (int i = from; closeIndex(text) < 0 && i >= 0 && i < lines.size(); i += step) {
            text += lines.get(i).trim();
        }
        int end = closeIndex(text);
        return end < 0 ? null : text.substring(0, end);
    }

    /**
     * 与text之前的左括号配对的右括号的位置，引号中的括号不计，没有时为-1
     */
    private static int closeIndex(String text) {
        int depth = 0;
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' && (i == 0 || text.charAt(i - 1) != '\\')) {
                quoted = !quoted;
            } else if (!quoted && c == '(') {
                depth++;
            } else if (!quoted && c == ')' && depth-- == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 赋值符号=的位置，跳过 ==、!=、<=、>=，没有时为-1
     */
    private static int assignIndex(String line) {
        for (int i = 0; i < line.length(); i++) {
            if (line.charAt(i) != '=') {
                continue;
            }
            if (i + 1 < line.length() && line.charAt(i + 1) == '=') {
                i++;
                continue;
            }
            // An '=' after '!', '<', '>' or '=' belongs to a comparison such as "!=" or "<=", not
            // to an assignment.
            if (i > 0 && "=!<>".indexOf(line.charAt(i - 1)) >= 0) {
                continue;
            }
            return i;
        }
        return -1;
    }
}
