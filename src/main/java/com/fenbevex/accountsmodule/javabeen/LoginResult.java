/*
 * Response wrapper for a login call: the status fields come from BaseResult, and info holds the
 * session values as plain Strings.
 */
package com.fenbevex.accountsmodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 登录结果的JAVA Bean: info 里是登录后要保存的 token、身份和手机号
 */
public class LoginResult extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * A static nested bean. The role and phone are stored as received, with no parsing or checks,
     * so any role comparison happens in the caller.
     */
    public static class InfoBean {
        private String token;
        private String role;
        private String phone;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
