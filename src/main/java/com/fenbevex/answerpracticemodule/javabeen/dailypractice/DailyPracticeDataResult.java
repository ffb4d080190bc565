/*
 * Wraps a DailyPracticeDataInfo as info over BaseResult for the daily practice answer report; info
 * is null until it is set.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 每日一练答题报告的结果集
 */
public class DailyPracticeDataResult extends BaseResult {

    private DailyPracticeDataInfo info;

    public DailyPracticeDataInfo getInfo() {
        return info;
    }

    public void setInfo(DailyPracticeDataInfo info) {
        this.info = info;
    }
}
