/*
 * Same shape as AnswerTopicRecordResult but holding AnswerTopicMovedRecordItem entries: an info
 * list that starts empty plus showProgressDialog and isPullDown flags that start false. Setting
 * either flag leaves info untouched.
 */
package com.fenbevex.answerpracticemodule.javabeen.record;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 答题记录结果
 * 结果类为 AnswerTopicMovedRecordResult  取出的是result类的info
 */
public class AnswerTopicMovedRecordResult extends BaseResult {

    private ArrayList<AnswerTopicMovedRecordItem> info=new ArrayList<>();


    private boolean showProgressDialog;

    /**
     * The field is isPullDown while its accessors are isPullDown() and setPullDown(), so code
     * mapping by field name and code mapping by accessor name see different property names.
     */
    private boolean isPullDown;


    public ArrayList<AnswerTopicMovedRecordItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<AnswerTopicMovedRecordItem> info) {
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
