/*
 * Response wrapper whose info holds a list of address items, plus two display flags kept beside
 * that data.
 */
package com.fenbevex.baselibmodule.javabeen.addrinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class AddressInfoListResult extends BaseResult {

    /**
     * Starts as an empty list, so getInfo returns null only after setInfo(null).
     */
    private ArrayList<AddressInfoListItem> info = new ArrayList<>();

    public ArrayList<AddressInfoListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<AddressInfoListItem> info) {
        this.info = info;
    }

    /**
     * Neither flag is read anywhere in this class; they are carried as plain values that callers
     * set and read.
     */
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
