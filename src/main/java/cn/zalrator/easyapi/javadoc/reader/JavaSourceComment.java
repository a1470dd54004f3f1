/*
 * Comment and source details shared by class, method, field and parameter nodes. setComment stores
 * the raw text and rebuilds commentDetails from its block tags on each call, and commentDetails
 * has no setter. Annotations only accumulate through addAllAnnotations.
 */
package cn.zalrator.easyapi.javadoc.reader;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.javadoc.JavadocBlockTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 源码节点（类、方法、字段、参数）的注释信息
 */
public class JavaSourceComment {
    /**
     * 名称
     */
    private String name;
    /**
     * 注释内容
     */
    private String comment;
    /**
     * 节点源码
     */
    private String source;
    /**
     * 节点源码行
     */
    private List<String> lines;
    /**
     * 第一个修饰符
     */
    private String modifyers;
    /**
     * 注解列表
     */
    private List<AnnotationComment> annotations = new ArrayList<>();
    /**
     * 注释的块标签，每个 @标签 一条
     */
    private List<CommentDetail> commentDetails = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    /**
     * 设置注释内容，同时解析注释的块标签
     * @param comment 注释内容
     */
    public void setComment(String comment) {
        this.comment = comment;
        // A fresh list on every call drops the tags of an earlier comment; a null comment leaves
        // the list empty.
        this.commentDetails = new ArrayList<>();
        if (comment == null) {
            return;
        }
        // Only block tags are read; the description before the first tag is not copied into the
        // details.
        for (JavadocBlockTag tag : StaticJavaParser.parseJavadoc(comment, false).getBlockTags()) {
            // Example: "@param id the user id" has name "id" and content "the user id", stored as
            // key "param" with value "id the user id". "@return the user" has no name and gives
            // value "the user".
            String value = tag.getName().map(n -> n + " ").orElse("") + tag.getContent().toText();
            this.commentDetails.add(new CommentDetail(tag.getTagName(), value.trim()));
        }
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<String> getLines() {
        return lines;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    public String getModifyers() {
        return modifyers;
    }

    public void setModifyers(String modifyers) {
        this.modifyers = modifyers;
    }

    public List<AnnotationComment> getAnnotations() {
        return annotations;
    }

    /**
     * 添加注解，没有注解时为null
     * @param annotations 注解列表
     */
    public void addAllAnnotations(List<AnnotationComment> annotations) {
        // A null list is ignored, and duplicates are kept, so passing the same list twice adds
        // each annotation twice.
        if (annotations != null) {
            this.annotations.addAll(annotations);
        }
    }

    public List<CommentDetail> getCommentDetails() {
        return commentDetails;
    }
}
