/*
 * Plain holder for one points-task row. Every field is a String as received, including the point
 * amount and the status.
 */
package com.fenbevex.accountsmodule.javabeen.sign;

/**
 * 积分任务的一项; tag 决定点击后做什么, status 为 "1" 时已完成
 */
public class SignTaskListItem {

    /**
     * This class holds tag without mapping it to any action, so the meaning of each value lives in
     * the code that reads it.
     */
    private String tag;
    private String name;
    private String desc;
    private String icon;
    /**
     * show_point and button_text are display strings, so a row can show them without formatting.
     */
    private String show_point;
    private String button_text;
    private String status;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getShow_point() {
        return show_point;
    }

    public void setShow_point(String show_point) {
        this.show_point = show_point;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
