/*
 * Response for the error correction list: BaseResult plus a list of ErrorCorrectionResult entries
 * and two boolean flags for the progress dialog and pull-down state.
 */
package com.fenbevex.answerpracticemodule.javabeen.errorcorrection;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 纠错实体类
 */

public class ErrorCorrectionListResult extends BaseResult {
    private ArrayList<ErrorCorrectionResult> info = new ArrayList<>();
    /**
     * Both flags default to false; they are plain fields set by a caller and are not derived from
     * the list.
     */
    private boolean showProgressDialog;
    private boolean isPullDown;

    public ArrayList<ErrorCorrectionResult> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ErrorCorrectionResult> info) {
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
     * Named setPullDown to pair with the isPullDown getter; the parameter name differs from the
     * field, so no this prefix is needed.
     */
    public void setPullDown(boolean pullDown) {
        isPullDown = pullDown;
    }
}
