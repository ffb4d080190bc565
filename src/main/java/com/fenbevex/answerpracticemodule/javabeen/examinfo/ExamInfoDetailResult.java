/*
 * Wraps the reply for a detail screen: BaseResult's fields plus an info object holding title,
 * content and created_at strings.
 */
package com.fenbevex.answerpracticemodule.javabeen.examinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 考试资讯 / 考试指导详情
 */
public class ExamInfoDetailResult extends BaseResult {

    /**
     * Null until set, so callers should check it before reading the title or content.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String title;
        /**
         * Held as an unprocessed string; any HTML wrapping or rendering is left to the screen that
         * shows it.
         */
        private String content;
        private String created_at;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
