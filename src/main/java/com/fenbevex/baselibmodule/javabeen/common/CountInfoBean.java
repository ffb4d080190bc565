/*
 * Holds three counters, today_number, total_number and total_day, all as Strings, with a sample of
 * their values in the field comment.
 */
package com.fenbevex.baselibmodule.javabeen.common;

public class CountInfoBean {


    /**
     * today_number : 1308
     * total_number : 1631951
     * total_day : 1461
     */

    private String today_number;
    /**
     * Parse before use; the sample 1631951 fits an int, whose limit is 2147483647, but a larger
     * total would need Long.parseLong.
     */
    private String total_number;
    private String total_day;

    public String getToday_number() {
        return today_number;
    }

    public void setToday_number(String today_number) {
        this.today_number = today_number;
    }

    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public String getTotal_day() {
        return total_day;
    }

    public void setTotal_day(String total_day) {
        this.total_day = total_day;
    }
}
