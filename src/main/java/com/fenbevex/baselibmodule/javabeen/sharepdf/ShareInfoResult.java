/*
 * Share content returned as BaseResult plus one InfoBean holding a url, title, content text, image
 * and an extend string. All five are plain strings with no defaults, so each may be null when
 * absent.
 */
package com.fenbevex.baselibmodule.javabeen.sharepdf;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 分享信息
 */
public class ShareInfoResult extends BaseResult {

    /**
     * Null until setInfo is called; readers must check it before reaching url or title.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested Serializable type, so it can be stored or passed on without the outer result.
     */
    public static class InfoBean implements Serializable {

        private String url;
        private String title;
        private String content;
        private String image;
        private String extend;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }
    }
}
