/*
 * Describes one exam-guide entry as string fields plus a nested MiniTemplBean holding one s_status
 * value. The outer class and MiniTemplBean both implement Serializable, so an item can travel
 * whole inside an Intent or Bundle. ExamInfoGuideTabPage reads each item's id, type and title to
 * build one tab and one fragment per entry.
 */
package com.fenbevex.answerpracticemodule.javabeen.examinfo;

import java.io.Serializable;

/**
 * 考试指导 - item；mini_templ 为订阅提醒的小程序模板状态
 */
public class ExamGuideItem implements Serializable {

    /**
     * ExamInfoGuideTabPage drops entries whose id is null or empty, so an item without one never
     * gets a tab.
     */
    private String id;
    /**
     * Compared with ExamGuideTabData's currentType to pick the selected tab, and handed to the
     * tab's fragment as typeKeyValue, where null becomes an empty string.
     */
    private String type;
    private String title;
    private String little_text;
    private String range;
    private String gstatus;
    private String h5_url;
    private MiniTemplBean mini_templ;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLittle_text() {
        return little_text;
    }

    public void setLittle_text(String little_text) {
        this.little_text = little_text;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getGstatus() {
        return gstatus;
    }

    public void setGstatus(String gstatus) {
        this.gstatus = gstatus;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public MiniTemplBean getMini_templ() {
        return mini_templ;
    }

    public void setMini_templ(MiniTemplBean mini_templ) {
        this.mini_templ = mini_templ;
    }

    /**
     * Must stay Serializable because it is a field of a Serializable class; serializing an
     * ExamGuideItem whose mini_templ is set to a non-serializable object would throw
     * NotSerializableException.
     */
    public static class MiniTemplBean implements Serializable {
        private String s_status;

        public String getS_status() {
            return s_status;
        }

        public void setS_status(String s_status) {
            this.s_status = s_status;
        }
    }
}
