/*
 * Holds a response whose info object carries three totals, for comments, notes and collections.
 * The outer class adds only that info field to what BaseResult holds, and the nested InfoBean
 * keeps each total as a String, so callers must parse it before any arithmetic.
 */
package com.fenbevex.baselibmodule.javabeen.exam;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class TopicOtherProperty extends BaseResult {

    /**
     * Null until setInfo is called, so check it before reading the totals.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * comment_total : 7
         * note_total : 4
         * collect_total : 0
         */

        private String comment_total;
        private String note_total;
        private String collect_total;

        public String getComment_total() {
            return comment_total;
        }

        public void setComment_total(String comment_total) {
            this.comment_total = comment_total;
        }

        public String getNote_total() {
            return note_total;
        }

        public void setNote_total(String note_total) {
            this.note_total = note_total;
        }

        public String getCollect_total() {
            return collect_total;
        }

        public void setCollect_total(String collect_total) {
            this.collect_total = collect_total;
        }
    }
}
