/*
 * Holds one list entry as plain String fields, each with a getter and a setter that neither check
 * nor convert the value. Being Serializable, a whole entry can go through Java serialization,
 * which works here because every field is a String.
 */
package com.fenbevex.answerpracticemodule.javabeen.estimatescore;

import java.io.Serializable;

/**
 * 预估分列表项
 */
public class EstimateScoreListItem implements Serializable{

    private String id;


    private String roll_id;


    private String title;


    /**
     * Counts such as topic_num and guess_num are kept as text, so a caller that needs a number
     * must parse it, and Integer.parseInt throws NumberFormatException on null or non-numeric
     * text.
     */
    private String topic_num;


    private String guess_num;


    /**
     * show_rate, show_hited and hit_rate are independent strings; nothing here derives one from
     * another or from the counts, so whoever fills the entry must keep them consistent.
     */
    private String show_rate;


    private String show_hited;


    private String hit_rate;


    private String is_sub;


    private String has_record;


    private String pendding_status;

    /**
     * Field names are used exactly as written, with nextTitle in camelCase beside underscored
     * neighbours; renaming any field changes the property name seen by code that maps values by
     * name.
     */
    private String nextTitle;

    private String union_id;

    private String wait_ans;

    public String getWait_ans() {
        return wait_ans;
    }

    public void setWait_ans(String wait_ans) {
        this.wait_ans = wait_ans;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getNextTitle() {
        return nextTitle;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public String getPendding_status() {
        return pendding_status;
    }

    public void setPendding_status(String pendding_status) {
        this.pendding_status = pendding_status;
    }

    public String getHas_record() {
        return has_record;
    }

    public void setHas_record(String has_record) {
        this.has_record = has_record;
    }

    public String getIs_sub() {
        return is_sub;
    }

    public void setIs_sub(String is_sub) {
        this.is_sub = is_sub;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoll_id() {
        return roll_id;
    }

    public void setRoll_id(String roll_id) {
        this.roll_id = roll_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }

    public String getGuess_num() {
        return guess_num;
    }

    public void setGuess_num(String guess_num) {
        this.guess_num = guess_num;
    }

    public String getShow_rate() {
        return show_rate;
    }

    public void setShow_rate(String show_rate) {
        this.show_rate = show_rate;
    }

    public String getShow_hited() {
        return show_hited;
    }

    public void setShow_hited(String show_hited) {
        this.show_hited = show_hited;
    }

    public String getHit_rate() {
        return hit_rate;
    }

    public void setHit_rate(String hit_rate) {
        this.hit_rate = hit_rate;
    }
}
