/*
 * Request data for changing a password, carrying the old and new password as plain strings. The
 * class only holds them and does no comparison or validation.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;

public class UpdatePasswordDto {

    @ApidocComment(value = "旧密码")
    private String oldPassword;
    @ApidocComment(value = "新密码")
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
