/*
 * Group details made of a status, group name, a mini_username and a path, all plain strings. The
 * class only stores them; it does not check that they are present or that the username and path
 * belong together.
 */
package com.fenbevex.baselibmodule.javabeen.groupinfo;

import java.io.Serializable;

/**
 * 社群(小程序)信息
 */
public class GroupInfo implements Serializable {

    private String status;
    private String group_name;
    private String mini_username;
    private String path;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getMini_username() {
        return mini_username;
    }

    public void setMini_username(String mini_username) {
        this.mini_username = mini_username;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
