/*
 * Pairs a list of ExamContentItem entries in info with two flags, showProgressDialog and
 * isPullDown, that travel with the result; both flags start false and change only through their
 * setters.
 */
package com.fenbevex.answerpracticemodule.javabeen.estimatescore;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;

import java.util.ArrayList;

/**
 * 预估分题目列表
 */
public class EstimateScoreTopicList extends BaseResult {

    private ArrayList<ExamContentItem> info=new ArrayList<>();

    private boolean showProgressDialog;

    /**
     * The field is isPullDown but its accessors are isPullDown() and setPullDown(), so bean-style
     * tools see a property named pullDown.
     */
    private boolean isPullDown;


    public ArrayList<ExamContentItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ExamContentItem> info) {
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

    public void setPullDown(boolean pullDown) {
        isPullDown = pullDown;
    }
}
