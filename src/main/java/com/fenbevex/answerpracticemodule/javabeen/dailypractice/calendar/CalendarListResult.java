/*
 * Response wrapper that adds a list of calendar items to BaseResult; the list starts empty, so a
 * result whose info was never set still yields zero items, though setInfo can replace it with
 * null.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.calendar;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class CalendarListResult extends BaseResult {
    private ArrayList<CalendarListItem> info = new ArrayList<>();

    public ArrayList<CalendarListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<CalendarListItem> info) {
        this.info = info;
    }
}
