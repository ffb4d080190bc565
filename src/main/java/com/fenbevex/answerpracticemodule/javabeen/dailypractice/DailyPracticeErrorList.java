/*
 * Holds the user's wrong-topic list as InfoBean rows over BaseResult. Each row keeps an id, a
 * date, wrong, right and total counts, a right-rate pair and a remark, all as strings, and the
 * sample lists six of these keys. The outer list starts empty, and the rows are plain holders that
 * do no computation.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的错题列表
 */
public class DailyPracticeErrorList extends BaseResult {


    /**
     * id : 1
     * wrong_number : 12
     * right_number : 1
     * total_number : 12
     * right_rate_number : 12
     * right_rate : 0.5
     */

    private List<InfoBean> info = new ArrayList<>();

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Static nested, so rows need no enclosing DailyPracticeErrorList instance and can be built on
     * their own.
     */
    public static class InfoBean {
        private String id;
        private String wrong_number;
        /**
         * current_date and remark are missing from the sample above; like every field here, they
         * stay null when never set.
         */
        private String current_date;
        private String right_number;
        private String total_number;
        private String right_rate_number;
        /**
         * The sample shows right_rate as 0.5 beside right_rate_number 12; the class stores both as
         * text and does not relate them, so callers choose which to show.
         */
        private String right_rate;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWrong_number() {
            return wrong_number;
        }

        public void setWrong_number(String wrong_number) {
            this.wrong_number = wrong_number;
        }

        public String getCurrent_date() {
            return current_date;
        }

        public void setCurrent_date(String current_date) {
            this.current_date = current_date;
        }

        public String getRight_number() {
            return right_number;
        }

        public void setRight_number(String right_number) {
            this.right_number = right_number;
        }

        public String getTotal_number() {
            return total_number;
        }

        public void setTotal_number(String total_number) {
            this.total_number = total_number;
        }

        public String getRight_rate_number() {
            return right_rate_number;
        }

        public void setRight_rate_number(String right_rate_number) {
            this.right_rate_number = right_rate_number;
        }

        public String getRight_rate() {
            return right_rate;
        }

        public void setRight_rate(String right_rate) {
            this.right_rate = right_rate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

}
