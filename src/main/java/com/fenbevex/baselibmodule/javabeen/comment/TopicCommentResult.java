/*
 * Carries a page of topic comments: info holds the total as a String and a list of
 * TopicCommentItem. Three boolean flags on the outer object, all false by default, tell the
 * handler whether to show progress, whether the page came from a pull-down refresh and whether to
 * scroll to a newly added comment.
 */
package com.fenbevex.baselibmodule.javabeen.comment;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class TopicCommentResult extends BaseResult {

    private boolean showProgressDialog;// 请求结果是否需处理默认值为false，需要展示进度框设置为true
    private boolean isPullDown;// 处理list里的item老旧操作，这里标记了是否是下拉刷新的请求结果
    private boolean isScrollToAddPosition;// 添加评论时，是否需要滑到对应位置，比如添加一级评论-默认否，添加二级评论-是

    /**
     * Null until setInfo runs; unlike the list payloads in the other result classes, it is not
     * pre-created, so check it before calling getList.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    public boolean isPullDown() {
        return isPullDown;
    }

    public void setPullDown(boolean isPullDown) {
        this.isPullDown = isPullDown;
    }

    public boolean isScrollToAddPosition() {
        return isScrollToAddPosition;
    }

    public void setScrollToAddPosition(boolean isScrollToAddPosition) {
        this.isScrollToAddPosition = isScrollToAddPosition;
    }

    public static class InfoBean {

        /**
         * A String, so a count such as "25" must be parsed before any arithmetic; a value that was
         * never set stays null.
         */
        private String total;
        private ArrayList<TopicCommentItem> list = new ArrayList<TopicCommentItem>();


        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public ArrayList<TopicCommentItem> getList() {
            return list;
        }

        public void setList(ArrayList<TopicCommentItem> list) {
            this.list = list;
        }

    }
}
