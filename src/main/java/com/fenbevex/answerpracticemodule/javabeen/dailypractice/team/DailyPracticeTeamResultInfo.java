/*
 * Groups the three parts of a team response: base team details, team statistics and rank entries,
 * reusing DailyPracticeTeamRankInfo just as the ranking list does.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.team;

import java.util.ArrayList;

public class DailyPracticeTeamResultInfo {
    /**
     * Both nested objects stay null until set, while the rank list below starts empty.
     */
    private DailyPracticeTeamBaseInfo team_info;
    private DailyPracticeTeamStatisticsInfo statis_info;
    /**
     * Starts empty so a response without ranks gives an empty list; the getter returns this same
     * list, so changes made through it change this object.
     */
    private ArrayList<DailyPracticeTeamRankInfo> rank_info = new ArrayList<>();

    public DailyPracticeTeamBaseInfo getTeam_info() {
        return team_info;
    }

    public void setTeam_info(DailyPracticeTeamBaseInfo team_info) {
        this.team_info = team_info;
    }

    public DailyPracticeTeamStatisticsInfo getStatis_info() {
        return statis_info;
    }

    public void setStatis_info(DailyPracticeTeamStatisticsInfo statis_info) {
        this.statis_info = statis_info;
    }

    public ArrayList<DailyPracticeTeamRankInfo> getRank_info() {
        return rank_info;
    }

    public void setRank_info(ArrayList<DailyPracticeTeamRankInfo> rank_info) {
        this.rank_info = rank_info;
    }
}
