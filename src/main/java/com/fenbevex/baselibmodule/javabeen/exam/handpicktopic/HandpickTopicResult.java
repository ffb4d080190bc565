/*
 * Pairs a HandpickTopicInfo payload with two boolean flags, showProgressDialog and isPullDown,
 * which both start false and have no link to info.
 */
package com.fenbevex.baselibmodule.javabeen.exam.handpicktopic;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class HandpickTopicResult extends BaseResult {

    private HandpickTopicInfo info;

    private boolean showProgressDialog;
    private boolean isPullDown;

    public HandpickTopicInfo getInfo() {
        return info;
    }

    public void setInfo(HandpickTopicInfo info) {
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
     * The bean property is pullDown, so the setter drops the is prefix while the field keeps it.
     */
    public void setPullDown(boolean pullDown) {
        isPullDown = pullDown;
    }
}
