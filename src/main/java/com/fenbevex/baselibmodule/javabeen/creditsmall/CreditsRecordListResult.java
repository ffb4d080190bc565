/*
 * Holds a list of CreditsRecordListItem as info, plus the same showProgressDialog and isPullDown
 * flags used by the other paged results, both false until set.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class CreditsRecordListResult extends BaseResult {

    /**
     * Pre-created empty, so getInfo().size() returns 0 rather than failing, until setInfo replaces
     * the list with null.
     */
    private ArrayList<CreditsRecordListItem> info = new ArrayList<CreditsRecordListItem>();

    private boolean showProgressDialog;// 请求结果是否需处理默认值为false，需要展示进度框设置为true
    private boolean isPullDown;// 处理list里的item老旧操作，这里标记了是否是下拉刷新返回的请求结果

    public ArrayList<CreditsRecordListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<CreditsRecordListItem> info) {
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

    public void setPullDown(boolean isPullDown) {
        this.isPullDown = isPullDown;
    }
}
