/*
 * Holds what was read from one method's doc comment: the declared return type, the text after
 * @return, and per-parameter comments added one at a time through addParameter. getParameter looks
 * a parameter up by name and never returns null, even for a parameter that has no comment.
 */
package cn.zalrator.easyapi.javadoc.reader;

import java.util.ArrayList;
import java.util.List;

/**
 * 方法的注释信息
 */
public class MethodComment extends JavaSourceComment {
    /**
     * 返回类型
     */
    private String returnType;
    /**
     * 返回值注释，@return 后的内容
     */
    private String returnComment;
    /**
     * 参数
     */
    private List<SourceParameterComment> parameters = new ArrayList<>();

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnComment() {
        return returnComment;
    }

    public void setReturnComment(String returnComment) {
        this.returnComment = returnComment;
    }

    public List<SourceParameterComment> getParameters() {
        return parameters;
    }

    public void addParameter(SourceParameterComment parameter) {
        this.parameters.add(parameter);
    }

    /**
     * 按名称获取参数，找不到时返回空的参数注释
     * @param name 参数名称
     * @return SourceParameterComment
     */
    public SourceParameterComment getParameter(String name) {
        // Returns the first parameter whose name equals the given one. When none matches, it
        // returns a new empty comment that is not in the list, so edits to it never reach this
        // method's parameters.
        return parameters.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(new SourceParameterComment());
    }
}
