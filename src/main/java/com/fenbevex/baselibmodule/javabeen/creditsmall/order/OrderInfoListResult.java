/*
 * Extends BaseResult with a list of OrderInfoListItem entries and two boolean flags,
 * showProgressDialog and isPullDown. Each getter and setter reads or replaces its own field
 * directly, and no method touches another field.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall.order;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class OrderInfoListResult extends BaseResult {

    /**
     * Starts as an empty list, so getInfo returns a non-null list until setInfo is passed null.
     */
    private ArrayList<OrderInfoListItem> info = new ArrayList<OrderInfoListItem>();

    /**
     * Both flags are primitives and default to false until their setters are called.
     */
    private boolean showProgressDialog;
    private boolean isPullDown;

    public ArrayList<OrderInfoListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<OrderInfoListItem> info) {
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
