/*
 * Serializable video reference with an id, a cover and a browse_time, all strings. It repeats
 * cover and browse_time from VideoCourseUrlInfoResult's InfoBean but names its identifier id
 * instead of fileId.
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.item;

import java.io.Serializable;

/**
 * 课程视频
 */
public class VideoCourseVideoInfo implements Serializable {

    private String id;
    private String cover;
    private String browse_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBrowse_time() {
        return browse_time;
    }

    public void setBrowse_time(String browse_time) {
        this.browse_time = browse_time;
    }
}
