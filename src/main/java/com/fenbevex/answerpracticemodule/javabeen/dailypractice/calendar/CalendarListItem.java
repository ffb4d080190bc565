/*
 * Plain holder for one calendar entry, with four string fields that are only set and read through
 * accessors; nothing is parsed or checked here, so values such as the right rate stay as text and
 * callers must parse them.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice.calendar;

public class CalendarListItem {
    private String cont_time;
    private String right_rate;
    private String total_topic;

    public String getCont_time() {
        return cont_time;
    }

    public void setCont_time(String cont_time) {
        this.cont_time = cont_time;
    }

    public String getRight_rate() {
        return right_rate;
    }

    public void setRight_rate(String right_rate) {
        this.right_rate = right_rate;
    }

    public String getTotal_topic() {
        return total_topic;
    }

    public void setTotal_topic(String total_topic) {
        this.total_topic = total_topic;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    /**
     * Declared after its accessors, which does not affect them; like the other fields it stays
     * null until set.
     */
    private String total_time;
}
