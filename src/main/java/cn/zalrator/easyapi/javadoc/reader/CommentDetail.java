/*
 * One Javadoc block tag as key and value. JavaSourceComment.setComment fills it with the tag name
 * and trimmed tag text, putting the tag's argument name, when present, in front of the text.
 */
package cn.zalrator.easyapi.javadoc.reader;

/**
 * 注释的块标签，如 @see、@apiNote、@author
 */
public class CommentDetail {
    /**
     * 标签名，不带@
     */
    private String key;
    /**
     * 标签内容
     */
    private String value;

    public CommentDetail() {
    }

    public CommentDetail(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
