/*
 * Carries the landing data for the paper-view mode. It holds a list of content strings, the
 * content_unlock, user_sub and user_share string flags, a ShareOptionInfo, and a nested
 * UserSubOptBean with name and app. Only content has a default value, so readers need null checks
 * on every other field. The setters store the given references directly.
 */
package com.fenbevex.answerpracticemodule.javabeen.topicpages;

import com.fenbevex.answerpracticemodule.javabeen.ShareOptionInfo;
import java.util.ArrayList;

/**
 * 卷面模式落地页：图片内容、解锁与关注状态、分享选项
 */
public class TopicPagesLandingInfo {

    /**
     * Starts as an empty list, so reading it before any data is set gives zero items instead of
     * null; calling setContent(null) still puts null back.
     */
    private ArrayList<String> content = new ArrayList<>();
    private String content_unlock;
    private String user_sub;
    private String user_share;
    private ShareOptionInfo share_opt;
    private UserSubOptBean user_sub_opt;

    public ArrayList<String> getContent() {
        return content;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up here too.
     */
    public void setContent(ArrayList<String> content) {
        this.content = content;
    }

    public String getContent_unlock() {
        return content_unlock;
    }

    public void setContent_unlock(String content_unlock) {
        this.content_unlock = content_unlock;
    }

    public String getUser_sub() {
        return user_sub;
    }

    public void setUser_sub(String user_sub) {
        this.user_sub = user_sub;
    }

    public String getUser_share() {
        return user_share;
    }

    public void setUser_share(String user_share) {
        this.user_share = user_share;
    }

    public ShareOptionInfo getShare_opt() {
        return share_opt;
    }

    public void setShare_opt(ShareOptionInfo share_opt) {
        this.share_opt = share_opt;
    }

    public UserSubOptBean getUser_sub_opt() {
        return user_sub_opt;
    }

    public void setUser_sub_opt(UserSubOptBean user_sub_opt) {
        this.user_sub_opt = user_sub_opt;
    }

    /**
     * Holds the name and app strings for user_sub_opt; both stay null unless set.
     */
    public static class UserSubOptBean {
        private String name;
        private String app;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }
    }
}
