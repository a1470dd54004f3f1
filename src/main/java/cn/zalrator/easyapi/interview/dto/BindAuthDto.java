/*
 * Request data carrying one user id and the button permission codes for that user, with each field
 * labelled through ApidocComment.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;

import java.util.List;

public class BindAuthDto {

    @ApidocComment(value = "用户id")
    private Long userId;
    @ApidocComment(value = "按钮权限编码")
    private List<String> codes;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }
}
