package com.fenbevex.baselibmodule.javabeen.common.set;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我发出的评论
 */
public class SendOutCommentResult extends BaseResult {

    private ArrayList<InfoBean> info = new ArrayList<>();
    private boolean isPullDown;
    private boolean showProgressDialog;

    public ArrayList<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<InfoBean> info) {
        this.info = info;
    }

    public boolean isPullDown() {
        return isPullDown;
    }

    public void setPullDown(boolean isPullDown) {
        this.isPullDown = isPullDown;
    }

    public boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    public static class InfoBean implements Serializable {

        private String id;
        private String topic_id;
        private String content;
        private String images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
