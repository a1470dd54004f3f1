/*
 * Lists the Map write calls recognised right after a variable name, and reports which one a line
 * makes on a given variable, in the same way as the read-call enum.
 */
package cn.zalrator.easyapi.javadoc.util;

/**
 * Map赋值函数的前缀，紧跟在变量名之后，到左括号为止
 */
public enum MapPutMethodsPreEnum {
    /**
     * map.put(key, value)
     */
    PUT(".put("),
    ;
    private String keyword;

    MapPutMethodsPreEnum(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * 查找代码行中对变量的赋值操作
     * @param variableName 变量名
     * @param mapClass Map的类型，为null时不限制；各前缀都是Map的函数，不按类型区分
     * @param line 代码行
     * @return 匹配的前缀，没有时为null
     */
    public static MapPutMethodsPreEnum hasKeyword(String variableName, Class<?> mapClass, String line) {
        // The first match in declaration order wins, and mapClass is not consulted.
        for (MapPutMethodsPreEnum value : MapPutMethodsPreEnum.values()) {
            if (CommentStringUtil.containsCall(line, variableName, value.keyword)) {
                return value;
            }
        }
        return null;
    }
}
