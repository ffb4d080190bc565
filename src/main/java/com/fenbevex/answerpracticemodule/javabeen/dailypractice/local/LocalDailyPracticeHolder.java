/*
 * Keeps a practice round's question holders in a list that starts empty, and a long startTime that
 * starts at 0. A startTime of 0 therefore cannot be told apart from one that was never set.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.local;

import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;
import java.util.ArrayList;

/**
 * 本地保存的一轮每日一练：十道题的作答与开始时间（秒）
 */
public class LocalDailyPracticeHolder {

    private ArrayList<ExamTopicContentItemHolder> info = new ArrayList<>();
    private long startTime;

    public ArrayList<ExamTopicContentItemHolder> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ExamTopicContentItemHolder> info) {
        this.info = info;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
