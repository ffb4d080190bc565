/*
 * Extends BaseResult and holds a list of HospitalRealQuestionsListItem under info. It also has the
 * showProgressDialog and isPullDown flags that HomePageResult has, both false by default.
 */
package com.fenbevex.baselibmodule.javabeen.hospitalrealquestions;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 历年院校真题列表
 */
public class HospitalRealQuestionsListResult extends BaseResult {
    private boolean showProgressDialog;
    private boolean isPullDown;
    /**
     * Starts as an empty list, so getInfo returns an empty list rather than null until setInfo
     * replaces it, possibly with null.
     */
    private ArrayList<HospitalRealQuestionsListItem> info = new ArrayList<>();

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

    public ArrayList<HospitalRealQuestionsListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<HospitalRealQuestionsListItem> info) {
        this.info = info;
    }
}
