/*
 * Wraps the shared BaseResult fields with one MovedWrongTopicSetInfo payload in info, which stays
 * null until setInfo is called.
 */
package com.fenbevex.answerpracticemodule.javabeen.errorrecord.moved;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 错误记录列表的返回结果
 */
public class MovedTopicSetResult extends BaseResult {

    private MovedWrongTopicSetInfo info;


    public MovedWrongTopicSetInfo getInfo() {
        return info;
    }

    public void setInfo(MovedWrongTopicSetInfo info) {
        this.info = info;
    }
}
