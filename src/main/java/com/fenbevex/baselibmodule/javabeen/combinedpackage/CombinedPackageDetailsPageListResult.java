/*
 * Wraps a page of CombinedPackageDetailsPageListItem under info, plus two boolean flags,
 * showProgressDialog and isPullDown, that travel with the result to whatever code handles it.
 */
package com.fenbevex.baselibmodule.javabeen.combinedpackage;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class CombinedPackageDetailsPageListResult extends BaseResult {

    private boolean showProgressDialog;// 请求结果是否需处理默认值为false，需要展示进度框设置为true
    private boolean isPullDown;// 处理list里的item老旧操作，这里标记了是否是下拉刷新的请求结果
    /**
     * Starts empty, so getInfo is non-null until setInfo stores a null.
     */
    private ArrayList<CombinedPackageDetailsPageListItem> info = new ArrayList<CombinedPackageDetailsPageListItem>();

    public boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    /**
     * The isPullDown/setPullDown pair names the bean property pullDown, not isPullDown, so
     * anything that maps by property name sees it as pullDown.
     */
    public boolean isPullDown() {
        return isPullDown;
    }

    public void setPullDown(boolean isPullDown) {
        this.isPullDown = isPullDown;
    }

    public ArrayList<CombinedPackageDetailsPageListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<CombinedPackageDetailsPageListItem> info) {
        this.info = info;
    }

}
