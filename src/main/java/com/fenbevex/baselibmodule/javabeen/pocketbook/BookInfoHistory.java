/*
 * Serializable holder of a last reading position as a pid and menu_id pair of strings;
 * CourseBookInfo keeps one as its history.
 */
package com.fenbevex.baselibmodule.javabeen.pocketbook;

import java.io.Serializable;

/**
 * 上次阅读位置
 */
public class BookInfoHistory implements Serializable {

    private String pid;
    private String menu_id;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }
}
