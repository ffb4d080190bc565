/*
 * Holds one user's profile as eight independent String fields, each read and replaced through its
 * own getter and setter with no checks, so any field may be null until its setter runs. Because it
 * is Serializable, it can be carried inside other serializable beans, as CreditsInfoResult's
 * nested info does. No serialVersionUID is declared, so adding, removing or retyping a field
 * changes the computed one, and previously serialized copies can then no longer be read back.
 */
package com.fenbevex.baselibmodule.javabeen.common;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfoBean implements Serializable {

    private String nickname;
    private String headimage;
    private String phone;
    /**
     * Stored as a String like every other field here, so any numeric use needs parsing by the
     * caller.
     */
    private String mpoints;
    private String role;
    private String role_ch;
    private String user_role;
    private String user_role_ch;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMpoints() {
        return mpoints;
    }

    public void setMpoints(String mpoints) {
        this.mpoints = mpoints;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole_ch() {
        return role_ch;
    }

    public void setRole_ch(String role_ch) {
        this.role_ch = role_ch;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getUser_role_ch() {
        return user_role_ch;
    }

    public void setUser_role_ch(String user_role_ch) {
        this.user_role_ch = user_role_ch;
    }
}
