/*
 * Notes-list query result: a BaseResult whose info list holds NoteListItem entries, alongside the
 * same two flags the other list results carry.
 */
package com.fenbevex.accountsmodule.javabeen.note;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 我的笔记列表查询结果的JAVA Bean
 */

public class MyNotesListResult extends BaseResult {

    /**
     * Starts empty instead of null, so it can be iterated without a null check unless setInfo
     * replaced it with null.
     */
    private ArrayList<NoteListItem> info = new ArrayList<>();
    private boolean showProgressDialog;//是否显示加载中的提示
    private boolean isPullDown;//是否下拉

    public ArrayList<NoteListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<NoteListItem> info) {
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
