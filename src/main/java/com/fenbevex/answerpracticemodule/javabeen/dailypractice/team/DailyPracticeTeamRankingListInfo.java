/*
 * Ranking payload carried by DailyPracticeTeamRankingList: the current user's nickname, done time
 * and own rank as strings, plus a list of DailyPracticeTeamRankInfo entries.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.team;

import java.util.ArrayList;

public class DailyPracticeTeamRankingListInfo {
    private String done_time;
    private String nickname;
    /**
     * Kept as text, so ranks must be parsed before comparing, since in string order "10" sorts
     * before "9".
     */
    private String self_rank;
    /**
     * Starts as an empty list, so a missing ranking reads as zero entries rather than null;
     * setRank replaces the list itself, not its contents.
     */
    private ArrayList<DailyPracticeTeamRankInfo> rank = new ArrayList<>();

    public String getDone_time() {
        return done_time;
    }

    public void setDone_time(String done_time) {
        this.done_time = done_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSelf_rank() {
        return self_rank;
    }

    public void setSelf_rank(String self_rank) {
        this.self_rank = self_rank;
    }

    public ArrayList<DailyPracticeTeamRankInfo> getRank() {
        return rank;
    }

    public void setRank(ArrayList<DailyPracticeTeamRankInfo> rank) {
        this.rank = rank;
    }
}
