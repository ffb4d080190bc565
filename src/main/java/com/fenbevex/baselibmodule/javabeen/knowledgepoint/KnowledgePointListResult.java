/*
 * Extends BaseResult and holds one KnowledgePointListInfo under info. It also holds the
 * showProgressDialog, isPullDown and isPayKnowledgePointClicked flags, which default to false.
 * AllKnowledgeInfo holds an instance of this class as its knowledgePointList.
 */
package com.fenbevex.baselibmodule.javabeen.knowledgepoint;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 知识点题目列表
 * 免费知识点 不要 套餐int
 */
public class KnowledgePointListResult extends BaseResult {

    /**
     * Has no initializer, so getInfo returns null until setInfo is called, and callers must check
     * for null before reading it.
     */
    private KnowledgePointListInfo info;
    private boolean showProgressDialog;
    private boolean isPullDown;
    private boolean isPayKnowledgePointClicked;//付费知识点 点击过

    public KnowledgePointListInfo getInfo() {
        return info;
    }

    public void setInfo(KnowledgePointListInfo info) {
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

    public boolean isPayKnowledgePointClicked() {
        return isPayKnowledgePointClicked;
    }

    public void setPayKnowledgePointClicked(boolean payKnowledgePointClicked) {
        isPayKnowledgePointClicked = payKnowledgePointClicked;
    }

}
