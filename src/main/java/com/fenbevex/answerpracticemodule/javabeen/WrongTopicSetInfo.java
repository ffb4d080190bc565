/*
 * Carries the wrong-topic set payload: the error count for the switch button, the total used for
 * the top-right numbering and the answer report, and the error report items.
 */
package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;

import java.util.ArrayList;

/**
 * 错题本结果集的Java bean - info
 */
public class WrongTopicSetInfo {
    private String error_num;   // 错题数(用于切换按钮上)
    private String total_topic; // 总题数（用于右上角题号计数以及查看答题报告）
    /**
     * Starts empty, so the report can be iterated before a response fills it; setError_report
     * replaces it by reference.
     */
    private ArrayList<ExamTopicContentItemHolder> error_report = new ArrayList<>();


    public String getError_num() {
        return error_num;
    }

    public void setError_num(String error_num) {
        this.error_num = error_num;
    }

    public String getTotal_topic() {
        return total_topic;
    }

    public void setTotal_topic(String total_topic) {
        this.total_topic = total_topic;
    }

    public ArrayList<ExamTopicContentItemHolder> getError_report() {
        return error_report;
    }

    public void setError_report(ArrayList<ExamTopicContentItemHolder> error_report) {
        this.error_report = error_report;
    }
}
