/*
 * Holds a daily practice answer report: identifiers, and timing, score and rate values kept as
 * strings, plus two lists of ExamTopicContentItemHolder entries, one for errors and one for
 * answers. Both lists start empty, and their setters replace them by reference. Every String field
 * starts null until it is set.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice;

import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;

import java.util.ArrayList;

public class DailyPracticeDataInfoData {

    private String id;
    private String user_id;
    private String cont_time;
    private String user_role;
    /**
     * Counts, times and the score are strings, so callers parse them, and a null or non-numeric
     * value must be handled where it is parsed.
     */
    private String total_topic;
    private String score;
    private String error_num;
    private String total_time;
    /**
     * Kept as returned text; this class does not fix its scale, so any display must know whether
     * it holds a fraction or a percentage.
     */
    private String right_rate;
    /**
     * The error_report and ans_report lists are separate, so filling one leaves the other
     * untouched and still empty unless it is set.
     */
    private ArrayList<ExamTopicContentItemHolder> error_report = new ArrayList<>();
    private ArrayList<ExamTopicContentItemHolder> ans_report = new ArrayList<>();


    public ArrayList<ExamTopicContentItemHolder> getError_report() {
        return error_report;
    }

    public void setError_report(ArrayList<ExamTopicContentItemHolder> error_report) {
        this.error_report = error_report;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCont_time() {
        return cont_time;
    }

    public void setCont_time(String cont_time) {
        this.cont_time = cont_time;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getTotal_topic() {
        return total_topic;
    }

    public void setTotal_topic(String total_topic) {
        this.total_topic = total_topic;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getError_num() {
        return error_num;
    }

    public void setError_num(String error_num) {
        this.error_num = error_num;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getRight_rate() {
        return right_rate;
    }

    public void setRight_rate(String right_rate) {
        this.right_rate = right_rate;
    }

    public ArrayList<ExamTopicContentItemHolder> getAns_report() {
        return ans_report;
    }

    public void setAns_report(ArrayList<ExamTopicContentItemHolder> ans_report) {
        this.ans_report = ans_report;
    }
}
