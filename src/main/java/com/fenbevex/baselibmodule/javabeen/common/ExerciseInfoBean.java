/*
 * Holds four exercise figures, total_day, total_number, right_rate and is_exercise_conf, each as a
 * String, with sample values in the field comment.
 */
package com.fenbevex.baselibmodule.javabeen.common;

public class ExerciseInfoBean {


    /**
     * total_day : 1461
     * total_number : 27361
     * right_rate : 100
     * is_exercise_conf : 1
     */

    private String total_day;
    private String total_number;
    /**
     * Stored as text, so the sample "100" needs Integer.parseInt for arithmetic; a null value
     * makes parseInt throw NumberFormatException.
     */
    private String right_rate;
    /**
     * The sample value is "1"; compare it with equals on the string.
     */
    private String is_exercise_conf;

    public String getTotal_day() {
        return total_day;
    }

    public void setTotal_day(String total_day) {
        this.total_day = total_day;
    }

    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public String getRight_rate() {
        return right_rate;
    }

    public void setRight_rate(String right_rate) {
        this.right_rate = right_rate;
    }

    public String getIs_exercise_conf() {
        return is_exercise_conf;
    }

    public void setIs_exercise_conf(String is_exercise_conf) {
        this.is_exercise_conf = is_exercise_conf;
    }
}
