/*
 * Describes the user's team for display, with team name, declaration, two role strings and the cap
 * and is_cap values, all as strings wrapped by DailyPracticeShowTeamResult.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.show;

public class DailyPracticeShowTeamInfo {
    private String cap;
    /**
     * team_role and team_role_ch are set independently; this class does not keep them in step.
     */
    private String team_role;
    private String team_name;
    private String team_decl;
    private String team_role_ch;
    /**
     * is_cap is a string rather than a boolean, so callers compare its text; nothing here ties it
     * to cap, and both start null.
     */
    private String is_cap;

    public String getCap() {
        return cap;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public String getTeam_role() {
        return team_role;
    }

    public void setTeam_role(String team_role) {
        this.team_role = team_role;
    }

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

    public String getTeam_role_ch() {
        return team_role_ch;
    }

    public void setTeam_role_ch(String team_role_ch) {
        this.team_role_ch = team_role_ch;
    }

    public String getIs_cap() {
        return is_cap;
    }

    public void setIs_cap(String is_cap) {
        this.is_cap = is_cap;
    }
}
