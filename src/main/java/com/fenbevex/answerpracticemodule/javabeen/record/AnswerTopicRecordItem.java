/*
 * Holds one answer record as seventeen String fields, each with a plain getter and setter and no
 * validation or conversion. It neither extends BaseResult nor implements Serializable;
 * AnswerTopicRecordResult holds a list of these as its info.
 */
package com.fenbevex.answerpracticemodule.javabeen.record;

/**
 * Not Serializable, so Java serialization of any object that holds an instance fails with
 * NotSerializableException.
 */
public class AnswerTopicRecordItem {

    private String id;

    private String roll_id;

    private String roll_name;

    private String exam_type;

    /**
     * Counts and scores such as ans_num, score, total_topic and error_num are kept as text; any
     * arithmetic needs parsing first, and Integer.parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    private String ans_num;

    private String score;

    private String total_topic;

    private String difficulty;

    private String status;

    /**
     * start_time and cont_time are stored as received with no format enforced here, so parsing and
     * display formatting belong to the caller.
     */
    private String start_time;

    private String error_num;

    private String menu_type;

    private String quest_type;

    private String tip;

    private String cont_time;

    /**
     * right_rate is not derived from ans_num or error_num here, so it can disagree with them if
     * only one side is updated.
     */
    private String right_rate;

    /**
     * showLocalName is set only by its own setter; nothing in this class fills it from roll_name
     * or the other fields.
     */
    private String showLocalName;

    public String getShowLocalName() {
        return showLocalName;
    }

    public void setShowLocalName(String showLocalName) {
        this.showLocalName = showLocalName;
    }

    public String getRight_rate() {
        return right_rate;
    }

    public void setRight_rate(String right_rate) {
        this.right_rate = right_rate;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getMenu_type() {
        return menu_type;
    }

    public void setMenu_type(String menu_type) {
        this.menu_type = menu_type;
    }

    public String getQuest_type() {
        return quest_type;
    }

    public void setQuest_type(String quest_type) {
        this.quest_type = quest_type;
    }

    public String getCont_time() {
        return cont_time;
    }

    public void setCont_time(String cont_time) {
        this.cont_time = cont_time;
    }

    public String getError_num() {
        return error_num;
    }

    public void setError_num(String error_num) {
        this.error_num = error_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoll_name() {
        return roll_name;
    }

    public void setRoll_name(String roll_name) {
        this.roll_name = roll_name;
    }

    public String getRoll_id() {
        return roll_id;
    }

    public void setRoll_id(String roll_id) {
        this.roll_id = roll_id;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotal_topic() {
        return total_topic;
    }

    public void setTotal_topic(String total_topic) {
        this.total_topic = total_topic;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getAns_num() {
        return ans_num;
    }

    public void setAns_num(String ans_num) {
        this.ans_num = ans_num;
    }
}
