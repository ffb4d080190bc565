/*
 * Adds a list of AnswerTopicRecordItem entries in info plus isPullDown and showProgressDialog
 * flags to BaseResult; the list starts empty, both flags start false, and each setter changes only
 * its own field.
 */
package com.fenbevex.answerpracticemodule.javabeen.record;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 答题记录结果
 * 结果类为 AnswerTopicRecordResult  取出的是result类的info
 */
public class AnswerTopicRecordResult extends BaseResult {

    private ArrayList<AnswerTopicRecordItem> info=new ArrayList<>();

    /**
     * Named isPullDown, but its accessors are isPullDown() and setPullDown(), so bean-style tools
     * call the property pullDown.
     */
    private boolean isPullDown;


    private boolean showProgressDialog;


    public ArrayList<AnswerTopicRecordItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<AnswerTopicRecordItem> info) {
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
