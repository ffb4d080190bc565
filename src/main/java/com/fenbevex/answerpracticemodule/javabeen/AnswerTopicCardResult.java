/*
 * Carries a topic card as a list of ExamTopicContentItemHolder entries, alongside whatever
 * BaseResult holds.
 */
package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;

import java.util.ArrayList;

/**
 * 题卡信息结果集
 */
public class AnswerTopicCardResult extends BaseResult {

    /**
     * Starts empty rather than null, so callers can iterate over it before any data arrives.
     */
    private ArrayList<ExamTopicContentItemHolder> info = new ArrayList<>();

    public ArrayList<ExamTopicContentItemHolder> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ExamTopicContentItemHolder> info) {
        this.info = info;
    }
}
