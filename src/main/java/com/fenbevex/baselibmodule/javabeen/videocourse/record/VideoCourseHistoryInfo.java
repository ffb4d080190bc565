/*
 * Plain bean that groups a last_saw string with one course, chapter, section and video object. It
 * has no logic, and each field stays null until its setter is called.
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.record;

import com.fenbevex.baselibmodule.javabeen.videocourse.item.VideoCourseChapterInfo;
import com.fenbevex.baselibmodule.javabeen.videocourse.item.VideoCourseCourseInfo;
import com.fenbevex.baselibmodule.javabeen.videocourse.item.VideoCourseSectionInfo;
import com.fenbevex.baselibmodule.javabeen.videocourse.item.VideoCourseVideoInfo;

public class VideoCourseHistoryInfo {

    /**
     * Kept as a raw String; nothing here checks or converts its format.
     */
    private String last_saw;
    /**
     * The four nested objects are independent references. Setting one neither fills nor checks the
     * others, so callers must null-check each.
     */
    private VideoCourseCourseInfo course;
    private VideoCourseChapterInfo chapter;
    private VideoCourseSectionInfo section;
    private VideoCourseVideoInfo video;

    public String getLast_saw() {
        return last_saw;
    }

    public void setLast_saw(String last_saw) {
        this.last_saw = last_saw;
    }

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
