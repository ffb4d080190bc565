/*
 * Has the same top-level shape and the same entry fields as ReplyMeCommentResult, minus the reply
 * target. info holds the entries and two booleans sit beside it. Each entry adds two
 * false-by-default flags to its eight String values.
 */
package com.fenbevex.baselibmodule.javabeen.common.set;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我发出的评论
 */
public class SendOutCommentResult extends BaseResult {

    /**
     * Starts empty so it can be looped over at once. getInfo hands out this live list and setInfo
     * swaps the reference, so a null passed in stays null.
     */
    private ArrayList<InfoBean> info = new ArrayList<>();
    private boolean isPullDown;
    /**
     * Like isPullDown, defaults to false and is independent of the list contents.
     */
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

    /**
     * This is a separate type from ReplyMeCommentResult.InfoBean even though the shared fields
     * match, so entries cannot move between the two lists without copying.
     */
    public static class InfoBean implements Serializable {

        private String id;
        private String topic_id;
        private String content;
        private String images;
        private String created_at;
        private String user_nick;
        private String user_head;
        private String is_del;
        /**
         * Both default to false and are never changed by any other setter, so they must be set
         * explicitly.
         */
        private boolean contentExpanded;
        private boolean hasExpanded;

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

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public void setUser_nick(String user_nick) {
            this.user_nick = user_nick;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public boolean isContentExpanded() {
            return contentExpanded;
        }

        public void setContentExpanded(boolean contentExpanded) {
            this.contentExpanded = contentExpanded;
        }

        public boolean isHasExpanded() {
            return hasExpanded;
        }

        public void setHasExpanded(boolean hasExpanded) {
            this.hasExpanded = hasExpanded;
        }
    }
}
