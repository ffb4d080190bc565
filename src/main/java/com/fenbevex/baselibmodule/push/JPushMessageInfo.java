/*
 * Holds the fields of one push message as nullable strings, with a plain getter and setter for
 * each and no parsing or checks. Because it implements Serializable, a whole message can be passed
 * as one serializable extra in an Intent or Bundle.
 */
package com.fenbevex.baselibmodule.push;

import java.io.Serializable;

/**
 * 推送消息内容
 */
public class JPushMessageInfo implements Serializable {

    /**
     * Every field is a String that defaults to null, ids included, so readers have to handle null
     * and any number parsing themselves.
     */
    private String push_id;
    private String page;
    private String data_id;
    private String url;
    private String title;
    private String push_title;
    private String roll_id;
    private String roll_name;
    private String user_role;
    /**
     * Flag-like values such as this one and closeWebViewPage are kept as text; the bean doesn't
     * turn them into booleans.
     */
    private String isFromWechat;
    private String closeWebViewPage;

    public String getPush_id() {
        return push_id;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPush_title() {
        return push_title;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }

    public String getRoll_id() {
        return roll_id;
    }

    public void setRoll_id(String roll_id) {
        this.roll_id = roll_id;
    }

    public String getRoll_name() {
        return roll_name;
    }

    public void setRoll_name(String roll_name) {
        this.roll_name = roll_name;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getIsFromWechat() {
        return isFromWechat;
    }

    public void setIsFromWechat(String isFromWechat) {
        this.isFromWechat = isFromWechat;
    }

    public String getCloseWebViewPage() {
        return closeWebViewPage;
    }

    public void setCloseWebViewPage(String closeWebViewPage) {
        this.closeWebViewPage = closeWebViewPage;
    }
}
