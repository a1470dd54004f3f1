package cn.zalrator.easyapi.javadoc.reader;

/**
 * 方法参数的注释信息
 */
public class SourceParameterComment extends JavaSourceComment {
}
