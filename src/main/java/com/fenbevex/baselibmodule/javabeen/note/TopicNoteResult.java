/*
 * Carries a list of TopicNoteItem entries with a total inside info, plus two boolean flags that
 * sit beside info rather than in it and default to false.
 */
package com.fenbevex.baselibmodule.javabeen.note;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class TopicNoteResult extends BaseResult {
    private InfoBean info;

    /**
     * These flags are not inside info, so they only hold whatever a caller sets on this object.
     */
    private boolean showProgressDialog;
    private boolean isPullDown;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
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

    /**
     * The parameter is named pullDown but writes the field isPullDown, which isPullDown() returns.
     */
    public void setPullDown(boolean pullDown) {
        isPullDown = pullDown;
    }

    public static class InfoBean {
        /**
         * total is kept as a string and is not tied to list.size(); nothing here keeps the two in
         * step.
         */
        private String total;
        /**
         * Starts as an empty list so getList() is usable when no list was set, but setList(null)
         * puts null back.
         */
        private ArrayList<TopicNoteItem> list=new ArrayList<>();

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so adding to it changes this bean.
         */
        public ArrayList<TopicNoteItem> getList() {
            return list;
        }

        public void setList(ArrayList<TopicNoteItem> list) {
            this.list = list;
        }
    }
}
