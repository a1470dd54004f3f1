/*
 * Holds what the source reader records about one annotation on a node: its name as written, any
 * comment on it, its full source text and its name-value pairs. Pair values are source text rather
 * than evaluated values. Unlike the lists in the node classes, pairs has no default and stays null
 * until set.
 */
package cn.zalrator.easyapi.javadoc.reader;

import java.util.List;

/**
 * 注解信息
 */
public class AnnotationComment {
    /**
     * 注解名称，按源码书写
     */
    private String annotationName;
    /**
     * 注解上的注释
     */
    private String annotationComment;
    /**
     * 注解源码
     */
    private String annotationSource;
    /**
     * 注解的属性
     */
    private List<AnnotationPair> pairs;

    public String getAnnotationName() {
        return annotationName;
    }

    public void setAnnotationName(String annotationName) {
        this.annotationName = annotationName;
    }

    public String getAnnotationComment() {
        return annotationComment;
    }

    public void setAnnotationComment(String annotationComment) {
        this.annotationComment = annotationComment;
    }

    public String getAnnotationSource() {
        return annotationSource;
    }

    public void setAnnotationSource(String annotationSource) {
        this.annotationSource = annotationSource;
    }

    public List<AnnotationPair> getPairs() {
        return pairs;
    }

    public void setPairs(List<AnnotationPair> pairs) {
        this.pairs = pairs;
    }
}
