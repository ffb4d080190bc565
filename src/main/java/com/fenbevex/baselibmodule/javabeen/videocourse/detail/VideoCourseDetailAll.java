/*
 * Extends BaseResult to carry two separate results together: a chapter list result and a course
 * detail result. Each is stored by reference and stays null until its setter runs, so either may
 * be absent while the other is set.
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.detail;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult;

public class VideoCourseDetailAll extends BaseResult {
    private VideoCourseChapterListResult videoCourseChapterListResult;
    private VideoCourseDetailResult videoCourseDetailResult;

    public VideoCourseChapterListResult getVideoCourseChapterListResult() {
        return videoCourseChapterListResult;
    }

    public void setVideoCourseChapterListResult(VideoCourseChapterListResult videoCourseChapterListResult) {
        this.videoCourseChapterListResult = videoCourseChapterListResult;
    }

    public VideoCourseDetailResult getVideoCourseDetailResult() {
        return videoCourseDetailResult;
    }

    public void setVideoCourseDetailResult(VideoCourseDetailResult videoCourseDetailResult) {
        this.videoCourseDetailResult = videoCourseDetailResult;
    }
}
