/*
 * Has the same shape as CollectionListResult: a list of JobListItem entries plus two boolean flags
 * over BaseResult, exposed only through plain accessors.
 */
package com.fenbevex.baselibmodule.javabeen.emloyment;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class JobSubscribeListResult extends BaseResult {

    private boolean showProgressDialog;
    private boolean isPullDown;
    /**
     * Starts empty, so getInfo is non-null unless setInfo stored null. The setter keeps the
     * caller's list, not a copy.
     */
    private ArrayList<JobListItem> info = new ArrayList<>();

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

    public ArrayList<JobListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<JobListItem> info) {
        this.info = info;
    }

}
