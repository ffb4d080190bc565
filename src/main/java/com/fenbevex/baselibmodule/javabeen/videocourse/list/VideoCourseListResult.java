/*
 * Result bean that holds a list of video course items along with two flags, showProgressDialog and
 * isPullDown, which travel with the data. The list starts as an empty ArrayList, so getInfo
 * returns null only after setInfo(null).
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.list;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class VideoCourseListResult extends BaseResult {

    private ArrayList<VideoCourseListItem> info = new ArrayList<>();

    public ArrayList<VideoCourseListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<VideoCourseListItem> info) {
        this.info = info;
    }


    /**
     * 是否展示进度条
     */
    private boolean showProgressDialog;
    /**
     * 是否是下拉刷新
     */
    private boolean isPullDown;

    public boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    public boolean isPullDown() {
        return isPullDown;
    }

    public void setPullDown(boolean pullDown) {
        isPullDown = pullDown;
    }
}
