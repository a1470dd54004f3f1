/*
 * Login request data holding the account and password as plain strings, each labelled through
 * ApidocComment. Nothing here validates or trims them.
 */
package cn.zalrator.easyapi.interview.dto;

import cn.zalrator.easyapi.entity.common.ApidocComment;

public class LoginDto {

    @ApidocComment(value = "账号")
    private String account;
    @ApidocComment(value = "密码")
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
