/*
 * Response wrapper that adds one DailyPracticeTeamResultInfo to BaseResult; info is null until
 * set.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.team;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class DailyPracticeTeamResult extends BaseResult {
    private DailyPracticeTeamResultInfo info;

    public DailyPracticeTeamResultInfo getInfo() {
        return info;
    }

    public void setInfo(DailyPracticeTeamResultInfo info) {
        this.info = info;
    }
}
