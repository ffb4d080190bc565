/*
 * Summarises the user's wrong topics: time, total and error counts, right rate and a tip, all as
 * strings, plus the error report list. The sample gives right_rate as 51.12, a percentage-style
 * figure unlike the 0.5 in the error list rows.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice;

import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;

import java.util.ArrayList;

/**
 * 我的错题列表概要
 */
public class DailyWrongTopicSetInfo {

    /**
     * cont_time : 10
     * total_topic : 20
     * error_num : 10
     * right_rate : 51.12
     * tip : 错误率达50%以上
     * error_report : []//答题报告集合（格式参照答题卡列表）
     */

    private String cont_time;
    /**
     * Counts stay as text, so a caller working out a share, such as error_num 10 over total_topic
     * 20 giving 0.5, parses both values and guards against a zero total.
     */
    private String total_topic;
    private String error_num;
    private String right_rate;
    private String tip;
    /**
     * Starts empty, so the report is non-null until setError_report replaces it.
     */
    private ArrayList<ExamTopicContentItemHolder> error_report = new ArrayList<>();

    public String getCont_time() {
        return cont_time;
    }

    public void setCont_time(String cont_time) {
        this.cont_time = cont_time;
    }

    public String getTotal_topic() {
        return total_topic;
    }

    public void setTotal_topic(String total_topic) {
        this.total_topic = total_topic;
    }

    public String getError_num() {
        return error_num;
    }

    public void setError_num(String error_num) {
        this.error_num = error_num;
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

    public ArrayList<ExamTopicContentItemHolder> getError_report() {
        return error_report;
    }

    public void setError_report(ArrayList<ExamTopicContentItemHolder> error_report) {
        this.error_report = error_report;
    }
}
