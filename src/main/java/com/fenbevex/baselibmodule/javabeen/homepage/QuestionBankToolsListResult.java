/*
 * Extends BaseResult and adds one QuestionBankToolsListInfo under info, which remains null until
 * setInfo is called.
 */
package com.fenbevex.baselibmodule.javabeen.homepage;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 题库工具列表
 */
public class QuestionBankToolsListResult extends BaseResult {

    private QuestionBankToolsListInfo info;

    public QuestionBankToolsListInfo getInfo() {
        return info;
    }

    public void setInfo(QuestionBankToolsListInfo info) {
        this.info = info;
    }
}
