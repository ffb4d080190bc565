/*
 * Serializable section reference carrying only an id and a title as strings, each null until set.
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.item;

import java.io.Serializable;

/**
 * 课程节
 */
public class VideoCourseSectionInfo implements Serializable {

    private String id;
    private String title;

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
}
