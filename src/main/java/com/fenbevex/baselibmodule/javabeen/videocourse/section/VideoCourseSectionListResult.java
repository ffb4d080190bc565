/*
 * Section list of a video course: BaseResult plus a list of InfoBean sections, each with id,
 * title, video_id, total_time, a history and the local overLocality flag. The same InfoBean type
 * is what VideoCourseChapterListResult keeps in each chapter's sectionList, so a change to this
 * class changes that tree too.
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.section;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.videocourse.record.VideoCourseHistoryInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 视频课程小节列表
 */
public class VideoCourseSectionListResult extends BaseResult {

    /**
     * Starts empty, so an absent list reads as empty until setInfo replaces it.
     */
    private ArrayList<InfoBean> info = new ArrayList<>();

    public ArrayList<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String id;
        private String title;
        /**
         * Kept apart from id, so the section's id and its video_id can differ.
         */
        private String video_id;
        private String total_time;
        private VideoCourseHistoryInfo history;
        /**
         * 本机已看完（播放页看完一节时标记，不来自接口）
         */
        private boolean overLocality;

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

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getTotal_time() {
            return total_time;
        }

        public void setTotal_time(String total_time) {
            this.total_time = total_time;
        }

        public VideoCourseHistoryInfo getHistory() {
            return history;
        }

        public void setHistory(VideoCourseHistoryInfo history) {
            this.history = history;
        }

        public boolean isOverLocality() {
            return overLocality;
        }

        /**
         * The flag starts as false, and nothing in this bean resets it, so once set it stays until
         * set again.
         */
        public void setOverLocality(boolean overLocality) {
            this.overLocality = overLocality;
        }
    }
}
