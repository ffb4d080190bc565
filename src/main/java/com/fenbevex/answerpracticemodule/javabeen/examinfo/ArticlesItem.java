/*
 * Carries one exam-info article row as five string fields with plain getters and setters, and
 * nothing here parses or checks them.
 */
package com.fenbevex.answerpracticemodule.javabeen.examinfo;

/**
 * 考试资讯文章 - item；is_top 为 "1" 时置顶
 */
public class ArticlesItem {

    private String id;
    private String title;
    private String icon;
    /**
     * Stored as text rather than a boolean, so a pinning check is a string comparison, and a null
     * value simply fails to match.
     */
    private String is_top;
    /**
     * Kept as a raw string, with no date parsing or format check here.
     */
    private String created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
