package cn.zalrator.easyapi.javadoc.reader;

/**
 * 字段或枚举常量的注释信息
 */
public class FieldComment extends JavaSourceComment {
}
