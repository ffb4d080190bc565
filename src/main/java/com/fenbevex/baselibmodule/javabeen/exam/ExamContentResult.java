/*
 * Wraps one info object for exam-paper or daily-practice question content in a BaseResult
 * response. The nested InfoBean inherits the paper fields of ExamTopicContentInfo and adds the
 * question list plus progress and score values, all held as strings. info stays null until set, so
 * callers must check it before reading anything inside.
 */
package com.fenbevex.baselibmodule.javabeen.exam;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 试卷/每日一练的题目内容
 */
public class ExamContentResult extends BaseResult {

    /**
     * Null by default; no constructor or initializer fills it.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * The paper fields of ExamTopicContentInfo plus the daily-practice fields.
     */
    public static class InfoBean extends ExamTopicContentInfo {
        /**
         * Unlike the list fields of several sibling beans, this one has no default, so getContent
         * returns null until content is set.
         */
        private ArrayList<ExamContentItem> content;
        private String name;
        /**
         * These counts, dates and rates are strings, so any arithmetic, such as comparing
         * current_number with total_number, needs parsing first and must cope with null or
         * non-numeric text.
         */
        private String current_number;
        private String total_number;
        private String current_date;
        private String error_num;
        private String right_number;
        private String right_rate;
        private String tip;
        private String remark;

        public ArrayList<ExamContentItem> getContent() {
            return content;
        }

        public void setContent(ArrayList<ExamContentItem> content) {
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCurrent_number() {
            return current_number;
        }

        public void setCurrent_number(String current_number) {
            this.current_number = current_number;
        }

        public String getTotal_number() {
            return total_number;
        }

        public void setTotal_number(String total_number) {
            this.total_number = total_number;
        }

        public String getCurrent_date() {
            return current_date;
        }

        public void setCurrent_date(String current_date) {
            this.current_date = current_date;
        }

        public String getError_num() {
            return error_num;
        }

        public void setError_num(String error_num) {
            this.error_num = error_num;
        }

        public String getRight_number() {
            return right_number;
        }

        public void setRight_number(String right_number) {
            this.right_number = right_number;
        }

        public String getRight_rate() {
            return right_rate;
        }

        public void setRight_rate(String right_rate) {
            this.right_rate = right_rate;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
