/*
 * Pairs exercise_day, held as a string, with a nested DailyPracticeDataInfoData object; both are
 * null until their setters run.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice;

/**
 * 每日一练答题报告：打卡天数与报告数据
 */
public class DailyPracticeDataInfo {

    private String exercise_day;
    private DailyPracticeDataInfoData data;

    public String getExercise_day() {
        return exercise_day;
    }

    public void setExercise_day(String exercise_day) {
        this.exercise_day = exercise_day;
    }

    public DailyPracticeDataInfoData getData() {
        return data;
    }

    public void setData(DailyPracticeDataInfoData data) {
        this.data = data;
    }
}
