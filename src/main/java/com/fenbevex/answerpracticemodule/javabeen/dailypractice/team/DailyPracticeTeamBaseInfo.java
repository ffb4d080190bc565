/*
 * Holds a team's name, declaration and words text as plain strings, and is used as the team_info
 * part of DailyPracticeTeamResultInfo.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.team;

public class DailyPracticeTeamBaseInfo {
    private String team_name;
    private String team_decl;

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTeam_decl() {
        return team_decl;
    }

    public void setTeam_decl(String team_decl) {
        this.team_decl = team_decl;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    /**
     * Declared after its accessors, which does not affect them; it stays null until set.
     */
    private String words;
}
