/*
 * Collection-list query result: a BaseResult carrying an InfoBean with a total and the item list,
 * plus two flags kept beside the data.
 */
package com.fenbevex.accountsmodule.javabeen.collect;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 收藏列表查询结果的JAVA Bean
 */

public class CollectListResult extends BaseResult {
    /**
     * Not initialised, so getInfo returns null until setInfo runs; check it before reading total
     * or list.
     */
    private InfoBean info;
    private boolean showProgressDialog;//是否显示加载中弹窗
    private boolean isPullDown;//是否是下拉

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

    public void setPullDown(boolean pullDown) {
        isPullDown = pullDown;
    }

    /**
     * info主体 返回JAVA Bean
     */
    public static class InfoBean {
        /**
         * Held as a String, so it must be parsed before any arithmetic; the list field likewise
         * starts null.
         */
        private String total;
        private ArrayList<CollectAnswerItem> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public ArrayList<CollectAnswerItem> getList() {
            return list;
        }

        public void setList(ArrayList<CollectAnswerItem> list) {
            this.list = list;
        }
    }
}
