/*
 * One statistics row with a name and wrong and right counts as strings; StaticBean uses it for its
 * total, yestoday and today slots.
 */
package com.fenbevex.answerpracticemodule.javabeen.errorrecord;

public class DailyStatisticsData {
    private String name;
    /**
     * Counts are text, so they must be parsed before adding: wrong "3" and right "7" joined as
     * strings give "37", not 10.
     */
    private String wrong_num;
    private String right_num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWrong_num() {
        return wrong_num;
    }

    public void setWrong_num(String wrong_num) {
        this.wrong_num = wrong_num;
    }

    public String getRight_num() {
        return right_num;
    }

    public void setRight_num(String right_num) {
        this.right_num = right_num;
    }
}
