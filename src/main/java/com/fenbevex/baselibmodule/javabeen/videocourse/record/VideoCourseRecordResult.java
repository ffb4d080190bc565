/*
 * Result bean whose info field nests a course, chapter, section and video object inside InfoBean.
 * It has the same four parts as VideoCourseHistoryInfo but no last_saw value, and the shared
 * result fields come from BaseResult.
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.record;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.videocourse.item.VideoCourseChapterInfo;
import com.fenbevex.baselibmodule.javabeen.videocourse.item.VideoCourseCourseInfo;
import com.fenbevex.baselibmodule.javabeen.videocourse.item.VideoCourseSectionInfo;
import com.fenbevex.baselibmodule.javabeen.videocourse.item.VideoCourseVideoInfo;

public class VideoCourseRecordResult extends BaseResult {

    /**
     * Null until setInfo is called, so callers must check getInfo before reaching the nested
     * objects.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Declared static so it can be created without an outer VideoCourseRecordResult instance; each
     * of its four fields is null until set.
     */
    public static class InfoBean {

        private VideoCourseCourseInfo course;
        private VideoCourseChapterInfo chapter;
        private VideoCourseSectionInfo section;
        private VideoCourseVideoInfo video;

        public VideoCourseCourseInfo getCourse() {
            return course;
        }

        public void setCourse(VideoCourseCourseInfo course) {
            this.course = course;
        }

        public VideoCourseChapterInfo getChapter() {
            return chapter;
        }

        public void setChapter(VideoCourseChapterInfo chapter) {
            this.chapter = chapter;
        }

        public VideoCourseSectionInfo getSection() {
            return section;
        }

        public void setSection(VideoCourseSectionInfo section) {
            this.section = section;
        }

        public VideoCourseVideoInfo getVideo() {
            return video;
        }

        public void setVideo(VideoCourseVideoInfo video) {
            this.video = video;
        }
    }
}
