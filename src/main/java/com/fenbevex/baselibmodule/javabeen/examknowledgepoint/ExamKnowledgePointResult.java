/*
 * Holds a list of ExamKnowledgePointItem entries with the same two boolean flags as the page
 * result, showProgressDialog and isPullDown, both false by default.
 */
package com.fenbevex.baselibmodule.javabeen.examknowledgepoint;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class ExamKnowledgePointResult extends BaseResult {

    /**
     * Starts empty, so getInfo yields an empty list rather than null before any setInfo call.
     * setInfo stores the list it is given, not a copy, so later changes to that list show through
     * getInfo.
     */
    private ArrayList<ExamKnowledgePointItem> info = new ArrayList<>();

    private boolean showProgressDialog;
    private boolean isPullDown;

    public ArrayList<ExamKnowledgePointItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ExamKnowledgePointItem> info) {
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
