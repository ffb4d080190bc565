/*
 * One entry in a video course list: id, title, icon, price, chapter, section and unlocked as
 * strings, plus a VideoCourseHistoryInfo history. It mirrors much of VideoCourseDetailResult's
 * InfoBean but uses icon where that bean uses image and has no desc or expire.
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.list;

import com.fenbevex.baselibmodule.javabeen.videocourse.record.VideoCourseHistoryInfo;

import java.io.Serializable;

/**
 * 视频课程
 */
public class VideoCourseListItem implements Serializable {

    private String id;
    private String title;
    private String icon;
    private String price;
    private String chapter;
    private String section;
    /**
     * A string, not a boolean, so a check on it compares text.
     */
    private String unlocked;
    /**
     * No default, so history is null until setHistory is called; guard before reading it.
     */
    private VideoCourseHistoryInfo history;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getUnlocked() {
        return unlocked;
    }

    public void setUnlocked(String unlocked) {
        this.unlocked = unlocked;
    }

    public VideoCourseHistoryInfo getHistory() {
        return history;
    }

    public void setHistory(VideoCourseHistoryInfo history) {
        this.history = history;
    }
}
