/*
 * Models the reply to a request for a comment's replies. info holds the parent comment as an
 * InfoBean, and its reply_list holds ReplyListBean entries. The result also keeps its own three
 * list-loading flags in plain fields in place of those in BaseResultBean. Data moves from the
 * result to info and then to each reply, and no method here does more than read or write a field.
 */
package com.fenbevex.baselibmodule.javabeen.comment.replylist;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论回复列表
 */
public class TopicCommentReplyListResult extends BaseResult {

    /**
     * Has no initializer, so getInfo() returns null until setInfo is called; check it before
     * reading reply_list.
     */
    private InfoBean info;
    /**
     * These fields take over the flag storage of BaseResultBean. Because they are not transient,
     * Java serialization of this result includes them, while the base class's copies are skipped.
     */
    private boolean isPullDown;
    private boolean showProgressDialog;
    private boolean isScrollToAddPosition;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public boolean isPullDown() {
        return isPullDown;
    }

    /**
     * Has the same signature as BaseResultBean.setPullDown(boolean), so it overrides it: a call
     * through a BaseResultBean or BaseResult reference stores into isPullDown here, and
     * isPullDown() reads it back. setShowProgressDialog and setScrollToAddPosition override their
     * base setters in the same way.
     */
    public void setPullDown(boolean isPullDown) {
        this.isPullDown = isPullDown;
    }

    public boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    public boolean isScrollToAddPosition() {
        return isScrollToAddPosition;
    }

    public void setScrollToAddPosition(boolean isScrollToAddPosition) {
        this.isScrollToAddPosition = isScrollToAddPosition;
    }

    /**
     * The parent comment; it mirrors TopicCommentItem's fields except that it has no reply_total
     * or hasExpanded, and its replies use ReplyListBean instead of ReplyListItem.
     */
    public static class InfoBean implements Serializable {

        private String id;
        private String content;
        private String images;
        private String created_at;
        private String user_nick;
        private String user_head;
        private String is_self;
        private String agree_with;
        private String self_agree_with;
        /**
         * Starts empty, so an InfoBean with no replies gives an empty list rather than null unless
         * setReply_list(null) is called.
         */
        private ArrayList<ReplyListBean> reply_list = new ArrayList<>();
        /**
         * Defaults to false and changes only through setContentExpanded.
         */
        private boolean contentExpanded;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getIs_self() {
            return is_self;
        }

        public void setIs_self(String is_self) {
            this.is_self = is_self;
        }

        public String getAgree_with() {
            return agree_with;
        }

        public void setAgree_with(String agree_with) {
            this.agree_with = agree_with;
        }

        public String getSelf_agree_with() {
            return self_agree_with;
        }

        public void setSelf_agree_with(String self_agree_with) {
            this.self_agree_with = self_agree_with;
        }

        public ArrayList<ReplyListBean> getReply_list() {
            return reply_list;
        }

        public void setReply_list(ArrayList<ReplyListBean> reply_list) {
            this.reply_list = reply_list;
        }

        public boolean isContentExpanded() {
            return contentExpanded;
        }

        public void setContentExpanded(boolean contentExpanded) {
            this.contentExpanded = contentExpanded;
        }

        /**
         * 一条回复
         */
        public static class ReplyListBean implements Serializable {
            /**
             * Each reply carries its own id, time, author nickname, avatar and is_self string,
             * most of which ReplyListItem lacks; only content and user_nick are common to both.
             */
            private String id;
            private String content;
            private String created_at;
            private String user_nick;
            private String user_head;
            private String is_self;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getIs_self() {
                return is_self;
            }

            public void setIs_self(String is_self) {
                this.is_self = is_self;
            }
        }
    }
}
