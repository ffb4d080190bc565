/*
 * Extends BaseResult with one nested InfoBean that holds four text statistics. The outer class
 * only stores and returns that bean, and the bean only stores and returns its Strings.
 */
package com.fenbevex.baselibmodule.javabeen.dailypractice;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 每日一练统计信息
 */
public class ShowDailyPracticeInfoResult extends BaseResult {

    /**
     * Null until setInfo is called, so getInfo().getTotal_day() would throw NullPointerException
     * on an unset result.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static, so it can be created without an outer instance. Each of its accessors reads or
     * writes one String.
     */
    public static class InfoBean {

        /**
         * This and total_number are counts held as Strings, so numeric use needs a parse that
         * handles null.
         */
        private String total_day;
        private String total_number;
        /**
         * A rate kept as text. No format or range is enforced here, so parsing is left to callers.
         */
        private String right_rate;
        /**
         * A flag stored as a String, so null means unset, not false.
         */
        private String is_exercise_conf;

        public String getTotal_day() {
            return total_day;
        }

        public void setTotal_day(String total_day) {
            this.total_day = total_day;
        }

        public String getTotal_number() {
            return total_number;
        }

        public void setTotal_number(String total_number) {
            this.total_number = total_number;
        }

        public String getRight_rate() {
            return right_rate;
        }

        public void setRight_rate(String right_rate) {
            this.right_rate = right_rate;
        }

        public String getIs_exercise_conf() {
            return is_exercise_conf;
        }

        public void setIs_exercise_conf(String is_exercise_conf) {
            this.is_exercise_conf = is_exercise_conf;
        }
    }
}
