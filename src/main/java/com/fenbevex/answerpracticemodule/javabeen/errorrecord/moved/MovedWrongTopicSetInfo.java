/*
 * Pairs ans_num, a count held as a string, with ans_report, a list of ExamTopicContentItemHolder
 * that starts empty. Nothing ties ans_num to the list's size, so the two can disagree.
 */
package com.fenbevex.answerpracticemodule.javabeen.errorrecord.moved;

import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;
import java.util.ArrayList;

/**
 * 已移除错题集：题数与作答报告
 */
public class MovedWrongTopicSetInfo {

    private String ans_num;
    private ArrayList<ExamTopicContentItemHolder> ans_report = new ArrayList<>();

    public String getAns_num() {
        return ans_num;
    }

    public void setAns_num(String ans_num) {
        this.ans_num = ans_num;
    }

    public ArrayList<ExamTopicContentItemHolder> getAns_report() {
        return ans_report;
    }

    public void setAns_report(ArrayList<ExamTopicContentItemHolder> ans_report) {
        this.ans_report = ans_report;
    }
}
