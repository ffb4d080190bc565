/*
 * Wraps a WrongTopicSetInfo as info over BaseResult; info stays null until set, so readers check
 * it first.
 */
package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 错题本结果集的Java bean
 */
public class WrongTopicSetResult extends BaseResult {

    private WrongTopicSetInfo info;

    public WrongTopicSetInfo getInfo() {
        return info;
    }

    public void setInfo(WrongTopicSetInfo info) {
        this.info = info;
    }
}
