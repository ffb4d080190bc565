/*
 * Study-group summary with a status, member count, team rank and text, all strings. Counts and
 * rank need parsing before any arithmetic, and any of them may be null when not set.
 */
package com.fenbevex.baselibmodule.javabeen.examteam;

import java.io.Serializable;

/**
 * 学习小组
 */
public class ExamTeamInfo implements Serializable {

    /**
     * Free text here; the class defines no allowed values.
     */
    private String status;
    private String member_number;
    private String team_rank;
    private String text;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMember_number() {
        return member_number;
    }

    public void setMember_number(String member_number) {
        this.member_number = member_number;
    }

    public String getTeam_rank() {
        return team_rank;
    }

    public void setTeam_rank(String team_rank) {
        this.team_rank = team_rank;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
