/*
 * Playback data for one video: BaseResult plus an InfoBean with fileId, cover, size, duration and
 * browse_time, all strings. Size and duration carry no unit in their type, so their meaning comes
 * from the values sent.
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.detail;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 视频播放地址
 */
public class VideoCourseUrlInfoResult extends BaseResult {

    /**
     * Null until setInfo is called.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String fileId;
        private String cover;
        private String size;
        private String duration;
        /**
         * Kept as a string like the other fields; VideoCourseVideoInfo has a field of the same
         * name and type.
         */
        private String browse_time;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getBrowse_time() {
            return browse_time;
        }

        public void setBrowse_time(String browse_time) {
            this.browse_time = browse_time;
        }
    }
}
