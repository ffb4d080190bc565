/*
 * Adds a list of ExamTopicContentItemHolder entries to BaseResult as info.
 */
package com.fenbevex.answerpracticemodule.javabeen.estimatescore;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;

import java.util.ArrayList;

public class EstimateScoreGuessedDetails extends BaseResult {

    /**
     * Starts empty, so getInfo returns null only after setInfo(null); setInfo keeps the reference
     * it is given, not a copy.
     */
    private ArrayList<ExamTopicContentItemHolder> info = new ArrayList<>();

    public ArrayList<ExamTopicContentItemHolder> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ExamTopicContentItemHolder> info) {
        this.info = info;
    }
}
