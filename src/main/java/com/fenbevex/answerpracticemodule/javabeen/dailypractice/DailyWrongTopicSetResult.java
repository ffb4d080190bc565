/*
 * Wraps a DailyWrongTopicSetInfo as info over BaseResult; info is null until setInfo is called, so
 * readers check it first.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 我的错题列表结果集
 */
public class DailyWrongTopicSetResult extends BaseResult {

    private DailyWrongTopicSetInfo info;

    public DailyWrongTopicSetInfo getInfo() {
        return info;
    }

    public void setInfo(DailyWrongTopicSetInfo info) {
        this.info = info;
    }
}
