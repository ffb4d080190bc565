/*
 * Serializable holder for the two strings userName and path, so the pair can be passed as one
 * object; both stay null until their setters run.
 */
package com.fenbevex.baselibmodule.common;

import java.io.Serializable;

/**
 * H5拉起小程序的参数
 */
public class OpenWechatMinParameter implements Serializable {

    private String userName;
    private String path;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
