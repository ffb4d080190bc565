/*
 * Team statistics held as three strings for right count, right rate and rank, read through the
 * statis_info part of DailyPracticeTeamResultInfo.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.team;

public class DailyPracticeTeamStatisticsInfo {
    public String getRight_topic() {
        return right_topic;
    }

    public void setRight_topic(String right_topic) {
        this.right_topic = right_topic;
    }

    public String getRight_rate() {
        return right_rate;
    }

    public void setRight_rate(String right_rate) {
        this.right_rate = right_rate;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Fields follow the accessors; all are text, start null and are never parsed or range-checked
     * here.
     */
    private String right_topic;
    private String right_rate;
    private String rank;
}
