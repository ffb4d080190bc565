/*
 * Carries the four text fields of a share option. Each getter returns exactly what its setter
 * stored, and a value is null until set, so callers must check it before use.
 */
package com.fenbevex.answerpracticemodule.javabeen;

/**
 * 分享选项：链接、标题、图片、描述
 */
public class ShareOptionInfo {

    private String h5_url;
    private String title;
    private String app_image;
    private String content;

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_image() {
        return app_image;
    }

    public void setApp_image(String app_image) {
        this.app_image = app_image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
