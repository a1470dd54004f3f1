/*
 * Request data carrying a single Long id, labelled through ApidocComment.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;

public class IdDto {

    @ApidocComment(value = "id")
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
