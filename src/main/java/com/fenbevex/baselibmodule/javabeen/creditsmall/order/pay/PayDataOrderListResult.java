/*
 * Extends BaseResult with a list of PayDataOrderListItem entries and two boolean flags. Each
 * accessor reads or replaces only its own field, and the flags default to false.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class PayDataOrderListResult extends BaseResult {

    public ArrayList<PayDataOrderListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<PayDataOrderListItem> info) {
        this.info = info;
    }

    /**
     * Declared after its accessors, but field initialisers still run on construction, so getInfo
     * returns an empty list, not null, until setInfo replaces it.
     */
    private ArrayList<PayDataOrderListItem> info = new ArrayList<PayDataOrderListItem>();

    private boolean showProgressDialog;
    private boolean isPullDown;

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
