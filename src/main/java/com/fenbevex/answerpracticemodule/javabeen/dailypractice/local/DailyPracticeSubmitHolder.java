/*
 * Wraps a list of DailyPracticeSubmitHolderItem entries to be submitted together; the list starts
 * empty and the getter returns that same list, so callers can append to it directly.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.local;

import java.util.ArrayList;

/**
 * 每日一练结果提交封装类
 */
public class DailyPracticeSubmitHolder {
    private ArrayList<DailyPracticeSubmitHolderItem> info = new ArrayList<>();

    public ArrayList<DailyPracticeSubmitHolderItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<DailyPracticeSubmitHolderItem> info) {
        this.info = info;
    }
}
