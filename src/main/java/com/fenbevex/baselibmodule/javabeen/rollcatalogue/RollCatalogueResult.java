/*
 * Extends BaseResult with a list of RollCatalogueItem entries and two booleans describing how the
 * load was triggered and shown; both booleans default to false.
 */
package com.fenbevex.baselibmodule.javabeen.rollcatalogue;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class RollCatalogueResult extends BaseResult {
    /**
     * The getter returns this same list, so a result whose info was never set still yields an
     * empty list, not null.
     */
    private ArrayList<RollCatalogueItem> info=new ArrayList<>();
    private boolean showProgressDialog;// 是否展示ProgressDialog
    private boolean isPullDown;//  是否为下拉

    public ArrayList<RollCatalogueItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<RollCatalogueItem> info) {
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
