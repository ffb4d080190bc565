/*
 * Wraps one ExamTeamInfo as the info of a BaseResult subclass; info is null until setInfo is
 * called.
 */
package com.fenbevex.baselibmodule.javabeen.examteam;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class ExamTeamResult extends BaseResult {

    private ExamTeamInfo info;

    public ExamTeamInfo getInfo() {
        return info;
    }

    public void setInfo(ExamTeamInfo info) {
        this.info = info;
    }
}
