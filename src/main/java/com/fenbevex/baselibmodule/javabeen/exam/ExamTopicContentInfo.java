/*
 * Bundles exam data: identifying and timing strings, a score, an AnswerTopicInfo summary, three
 * lists of ExamTopicContentItemHolder and one further holder. ExamTopicContentResult carries it as
 * its info payload. Each value except the lists and one long starts null. Nothing here validates a
 * field or derives one from another; for instance, score is not computed from ans_info.
 */
package com.fenbevex.baselibmodule.javabeen.exam;

import java.util.ArrayList;

public class ExamTopicContentInfo {
    private String difficulty;
    private String total_topic;
    /**
     * roll_id, status and the time fields are strings with no format enforced here.
     */
    private String roll_id;
    private String status;
    private String ans_record_id;
    private String start_time;
    private String score;
    private String end_time;
    /**
     * The only non-string scalar: a long that defaults to 0. Nothing here keeps it in step with
     * start_time, end_time or ans_long_time.
     */
    private long currentRemainTimeMillisLocal;
    private String exam_model;
    private String ans_long_time;
    /**
     * ans_report, error_report and roll_extra all start as empty lists. Their setters store the
     * caller's list itself, so later changes to that list show through the getters.
     */
    private ArrayList<ExamTopicContentItemHolder> ans_report = new ArrayList<>();
    /**
     * Null until setAns_info is called, so summary values must be null-checked before use.
     */
    private AnswerTopicInfo ans_info;
    private ArrayList<ExamTopicContentItemHolder> error_report = new ArrayList<>();
    private String roll_name;
    /**
     * Holds a whole ExamTopicContentItemHolder rather than a number, and is null until set.
     */
    private ExamTopicContentItemHolder next_ans_idx;
    private ArrayList<ExamTopicContentItemHolder> roll_extra = new ArrayList<>();

    public ArrayList<ExamTopicContentItemHolder> getError_report() {
        return error_report;
    }

    public void setError_report(ArrayList<ExamTopicContentItemHolder> error_report) {
        this.error_report = error_report;
    }

    public AnswerTopicInfo getAns_info() {
        return ans_info;
    }

    public void setAns_info(AnswerTopicInfo ans_info) {
        this.ans_info = ans_info;
    }

    public ArrayList<ExamTopicContentItemHolder> getAns_report() {
        return ans_report;
    }

    public void setAns_report(ArrayList<ExamTopicContentItemHolder> ans_report) {
        this.ans_report = ans_report;
    }

    public String getAns_long_time() {
        return ans_long_time;
    }

    public void setAns_long_time(String ans_long_time) {
        this.ans_long_time = ans_long_time;
    }

    public String getExam_model() {
        return exam_model;
    }

    public void setExam_model(String exam_model) {
        this.exam_model = exam_model;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getCurrentRemainTimeMillisLocal() {
        return currentRemainTimeMillisLocal;
    }

    public void setCurrentRemainTimeMillisLocal(long currentRemainTimeMillisLocal) {
        this.currentRemainTimeMillisLocal = currentRemainTimeMillisLocal;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getAns_record_id() {
        return ans_record_id;
    }

    public void setAns_record_id(String ans_record_id) {
        this.ans_record_id = ans_record_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRoll_id() {
        return roll_id;
    }

    public void setRoll_id(String roll_id) {
        this.roll_id = roll_id;
    }

    public String getTotal_topic() {
        return total_topic;
    }

    public void setTotal_topic(String total_topic) {
        this.total_topic = total_topic;
    }

    public String getRoll_name() {
        return roll_name;
    }

    public void setRoll_name(String roll_name) {
        this.roll_name = roll_name;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public ExamTopicContentItemHolder getNext_ans_idx() {
        return next_ans_idx;
    }

    public void setNext_ans_idx(ExamTopicContentItemHolder next_ans_idx) {
        this.next_ans_idx = next_ans_idx;
    }

    public ArrayList<ExamTopicContentItemHolder> getRoll_extra() {
        return roll_extra;
    }

    public void setRoll_extra(ArrayList<ExamTopicContentItemHolder> roll_extra) {
        this.roll_extra = roll_extra;
    }
}
