/*
 * Extends BaseResult with a single DailyPracticeStatusInfo payload, read and replaced through one
 * getter and setter.
 */
package com.fenbevex.baselibmodule.javabeen.dailypractice;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 查询每日一练
 */
public class DailyPracticeStatus extends BaseResult {

    /**
     * Null until setInfo is called, so callers should check it.
     */
    private DailyPracticeStatusInfo info;


    public DailyPracticeStatusInfo getInfo() {
        return info;
    }

    public void setInfo(DailyPracticeStatusInfo info) {
        this.info = info;
    }

}
