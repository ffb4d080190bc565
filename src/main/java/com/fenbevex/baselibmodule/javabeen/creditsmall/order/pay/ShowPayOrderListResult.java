/*
 * Extends BaseResult with a list of ShowOrderListItem entries and two boolean flags,
 * showProgressDialog and isPullDown. The accessors only read or replace their own fields, and no
 * method changes the list contents.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.pay.order.ShowOrderListItem;

import java.util.ArrayList;

public class ShowPayOrderListResult extends BaseResult {
    /**
     * Starts empty, so getInfo is non-null right after construction. setInfo swaps in the caller's
     * list by reference, without copying it.
     */
    private ArrayList<ShowOrderListItem> info = new ArrayList<ShowOrderListItem>();

    private boolean showProgressDialog;
    private boolean isPullDown;

    public ArrayList<ShowOrderListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ShowOrderListItem> info) {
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
