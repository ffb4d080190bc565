/*
 * Carries a list of JobListItem entries plus two boolean flags on top of what BaseResult holds.
 * Every member is a plain accessor with no checks.
 */
package com.fenbevex.baselibmodule.javabeen.emloyment;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class CollectionListResult extends BaseResult {

    private boolean showProgressDialog;
    /**
     * Read through isPullDown and written through setPullDown. Both flags default to false.
     */
    private boolean isPullDown;
    /**
     * Starts as an empty list, so getInfo returns non-null unless setInfo was given null. setInfo
     * keeps the caller's list object itself.
     */
    private ArrayList<JobListItem> info = new ArrayList<>();

    public ArrayList<JobListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<JobListItem> info) {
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
