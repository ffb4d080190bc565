/*
 * Response wrapper that adds one DailyPracticeShowTeamInfo to BaseResult; info is null until set.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.show;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class DailyPracticeShowTeamResult extends BaseResult {
    private DailyPracticeShowTeamInfo info;

    public DailyPracticeShowTeamInfo getInfo() {
        return info;
    }

    public void setInfo(DailyPracticeShowTeamInfo info) {
        this.info = info;
    }
}
