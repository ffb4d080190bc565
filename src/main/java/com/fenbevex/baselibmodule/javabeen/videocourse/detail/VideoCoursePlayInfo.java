/*
 * Extends BaseResult with a nested InfoBean for playing a course video, which holds an auth
 * string, a request id, a section id, a nested VideoCourseUrlInfoResult and a VideoMetaBean.
 * VideoMetaBean nests one level further and keeps its status, id, title, duration and cover value
 * as strings, each null until set.
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.detail;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class VideoCoursePlayInfo extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * Field names start with a capital letter while the accessors follow bean style, so
         * getPlayAuth reads PlayAuth; tools that map by field name see PlayAuth, tools that map by
         * property see playAuth.
         */
        private String PlayAuth;
        private VideoMetaBean VideoMeta;
        private String RequestId;
        private String sectionId;
        /**
         * A whole VideoCourseUrlInfoResult nested inside this bean, so one object carries that
         * result together with the other play values.
         */
        private VideoCourseUrlInfoResult videoCourseUrlInfoResult;

        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public VideoCourseUrlInfoResult getVideoCourseUrlInfoResult() {
            return videoCourseUrlInfoResult;
        }

        public void setVideoCourseUrlInfoResult(VideoCourseUrlInfoResult videoCourseUrlInfoResult) {
            this.videoCourseUrlInfoResult = videoCourseUrlInfoResult;
        }

        public String getPlayAuth() {
            return PlayAuth;
        }

        /**
         * The parameter is lower-case playAuth, so the assignment reaches the field PlayAuth
         * without a this qualifier.
         */
        public void setPlayAuth(String playAuth) {
            PlayAuth = playAuth;
        }

        public VideoMetaBean getVideoMeta() {
            return VideoMeta;
        }

        public void setVideoMeta(VideoMetaBean VideoMeta) {
            this.VideoMeta = VideoMeta;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        /**
         * Static nested class, independent of any InfoBean instance.
         */
        public static class VideoMetaBean {
            private String Status;
            private String VideoId;
            private String Title;
            /**
             * Duration is a String like every other field here, so numeric use requires parsing
             * it.
             */
            private String Duration;
            private String CoverURL;

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setVideoId(String VideoId) {
                this.VideoId = VideoId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDuration() {
                return Duration;
            }

            public void setDuration(String Duration) {
                this.Duration = Duration;
            }

            public String getCoverURL() {
                return CoverURL;
            }

            public void setCoverURL(String CoverURL) {
                this.CoverURL = CoverURL;
            }
        }
    }
}
