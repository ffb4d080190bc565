/*
 * Pairs an ExamKnowledgePointPageInfo payload with showProgressDialog and isPullDown flags. Both
 * flags start false and are independent of info, which stays null until setInfo is called.
 */
package com.fenbevex.baselibmodule.javabeen.examknowledgepoint;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class ExamKnowledgePointPageResult extends BaseResult{
    private ExamKnowledgePointPageInfo info;
    private boolean showProgressDialog;
    private boolean isPullDown;

    public ExamKnowledgePointPageInfo getInfo() {
        return info;
    }

    public void setInfo(ExamKnowledgePointPageInfo info) {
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

    /**
     * Writes the isPullDown field that isPullDown() returns; the bean property is named pullDown.
     */
    public void setPullDown(boolean pullDown) {
        isPullDown = pullDown;
    }
}
