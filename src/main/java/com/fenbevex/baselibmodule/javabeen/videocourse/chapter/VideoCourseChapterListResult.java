/*
 * Chapter list of a video course: BaseResult plus a list of InfoBean chapters, each with an id,
 * title, section value, a VideoCourseHistoryInfo history, an expanded flag and a list of sections.
 * Chapters and sections form a two-level tree: sectionList holds the same InfoBean type that
 * VideoCourseSectionListResult returns, so a section list response can be placed under its chapter
 * through setSectionList.
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.chapter;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.videocourse.record.VideoCourseHistoryInfo;
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 视频课程章节列表
 */
public class VideoCourseChapterListResult extends BaseResult {

    /**
     * Starts empty, so a response without chapters iterates as empty until setInfo replaces it.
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
        private VideoCourseHistoryInfo history;
        private String section;
        /**
         * A primitive boolean, so every chapter starts with false until setExpanded is called.
         */
        private boolean isExpanded;
        /**
         * Starts empty, so sectionList can be read and iterated before any sections are set.
         */
        private ArrayList<VideoCourseSectionListResult.InfoBean> sectionList = new ArrayList<>();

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

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public VideoCourseHistoryInfo getHistory() {
            return history;
        }

        public void setHistory(VideoCourseHistoryInfo history) {
            this.history = history;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean isExpanded) {
            this.isExpanded = isExpanded;
        }

        public ArrayList<VideoCourseSectionListResult.InfoBean> getSectionList() {
            return sectionList;
        }

        public void setSectionList(ArrayList<VideoCourseSectionListResult.InfoBean> sectionList) {
            this.sectionList = sectionList;
        }
    }
}
