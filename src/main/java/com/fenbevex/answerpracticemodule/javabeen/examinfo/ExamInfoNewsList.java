/*
 * Adds a list of ArticlesItem entries in info plus the isPullDown and showProgressDialog flags to
 * BaseResult; the list starts empty and both flags start false.
 */
package com.fenbevex.answerpracticemodule.javabeen.examinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 考试新闻列表
 * 相关类为ArticlesItem 返回消息体从 info 里取 。
 */
public class ExamInfoNewsList extends BaseResult {

    private ArrayList<ArticlesItem> info=new ArrayList<>();

    /**
     * Accessors are isPullDown() and setPullDown(), so bean-style tools name this property
     * pullDown rather than isPullDown.
     */
    private boolean isPullDown;

    private boolean showProgressDialog;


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

    public ArrayList<ArticlesItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ArticlesItem> info) {
        this.info = info;
    }
}
