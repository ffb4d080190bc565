/*
 * Response wrapper that adds one DailyPracticeTeamRankingListInfo to BaseResult; unlike the
 * list-based results, info is null until set, so callers must check it before use.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.team;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class DailyPracticeTeamRankingList extends BaseResult {
    private DailyPracticeTeamRankingListInfo info;

    public DailyPracticeTeamRankingListInfo getInfo() {
        return info;
    }

    public void setInfo(DailyPracticeTeamRankingListInfo info) {
        this.info = info;
    }
}
