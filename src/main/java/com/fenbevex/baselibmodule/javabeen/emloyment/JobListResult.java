/*
 * Wraps an InfoBean payload with two boolean flags on top of BaseResult. InfoBean carries the
 * data: a count string, a list of strings and a list of JobListItem entries.
 */
package com.fenbevex.baselibmodule.javabeen.emloyment;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class JobListResult extends BaseResult {

    private boolean showProgressDialog;
    private boolean isPullDown;
    /**
     * Null until setInfo is called, unlike the sibling results whose list payloads start empty, so
     * callers must check it before reaching job_list.
     */
    private InfoBean info;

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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * Kept as a string, so any numeric use needs parsing that copes with null or non-numeric
         * text.
         */
        private String subscribe_num;
        /**
         * Both lists start empty. The setters store the given list itself, so a null passed in
         * replaces the empty default.
         */
        private List<String> subscribe = new ArrayList<>();
        private List<JobListItem> job_list = new ArrayList<>();

        public String getSubscribe_num() {
            return subscribe_num;
        }

        public void setSubscribe_num(String subscribe_num) {
            this.subscribe_num = subscribe_num;
        }

        public List<String> getSubscribe() {
            return subscribe;
        }

        public void setSubscribe(List<String> subscribe) {
            this.subscribe = subscribe;
        }

        public List<JobListItem> getJob_list() {
            return job_list;
        }

        public void setJob_list(List<JobListItem> job_list) {
            this.job_list = job_list;
        }

    }
}
