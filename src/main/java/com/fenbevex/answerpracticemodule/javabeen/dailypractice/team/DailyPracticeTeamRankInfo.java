/*
 * Describes one member in a team ranking with nine string fields. They cover identity (nickname,
 * headimage, workplace), labels (prefix, type) and results (right_topic, right_rate, done_time,
 * reward). Each getter returns what its setter stored, and every field is null until set.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.team;

/**
 * 练习小组排名 - item；type 为 "cap" 时是组长
 */
public class DailyPracticeTeamRankInfo {

    private String nickname;
    private String headimage;
    private String workplace;
    private String prefix;
    private String type;
    private String right_topic;
    /**
     * right_rate is text, so sorting members by it needs parsing; comparing the strings directly
     * would order "9" after "10".
     */
    private String right_rate;
    private String done_time;
    private String reward;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores type without checking its value; a comparison written as "cap".equals(getType())
     * stays null-safe when type is unset.
     */
    public void setType(String type) {
        this.type = type;
    }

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

    public String getDone_time() {
        return done_time;
    }

    public void setDone_time(String done_time) {
        this.done_time = done_time;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
