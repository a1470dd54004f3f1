/*
 * Lists the Map read calls recognised right after a variable name, and finds which one a source
 * line makes on a given variable. The boundary test is left to CommentStringUtil.containsCall.
 */
package cn.zalrator.easyapi.javadoc.util;

/**
 * Map取值函数的前缀，紧跟在变量名之后，到左括号为止
 */
public enum MapGetMethodsPreEnum {
    /**
     * map.get(key)，值的类型取自赋值语句左侧的声明
     */
    GET(".get(", null),
    ;
    private String keyword;
    /**
     * 取出的值的类型，为null时取赋值语句左侧声明的类型
     */
    private Class<?> clazz;

    MapGetMethodsPreEnum(String keyword, Class<?> clazz) {
        this.keyword = keyword;
        this.clazz = clazz;
    }

    public String getKeyword() {
        return keyword;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    /**
     * 查找代码行中对变量的取值操作
     * @param variableName 变量名
     * @param mapClass Map的类型，为null时不限制；各前缀都是Map的函数，不按类型区分
     * @param line 代码行
     * @return 匹配的前缀，没有时为null
     */
    public static MapGetMethodsPreEnum hasKeyword(String variableName, Class<?> mapClass, String line) {
        // Constants are tried in declaration order and the first match wins. mapClass takes no
        // part, and a null variable name never matches.
        for (MapGetMethodsPreEnum value : MapGetMethodsPreEnum.values()) {
            if (CommentStringUtil.containsCall(line, variableName, value.keyword)) {
                return value;
            }
        }
        return null;
    }
}
