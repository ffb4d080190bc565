/*
 * Holds one submitted answer as three strings. ans and sub_ans are stored separately and never
 * compared here, so judging correctness is left to callers.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.local;

/**
 * 每日一练提交的一道题：题目 id、正确答案、用户答案
 */
public class DailyPracticeSubmitHolderItem {

    private String id;
    private String ans;
    private String sub_ans;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public String getSub_ans() {
        return sub_ans;
    }

    public void setSub_ans(String sub_ans) {
        this.sub_ans = sub_ans;
    }
}
