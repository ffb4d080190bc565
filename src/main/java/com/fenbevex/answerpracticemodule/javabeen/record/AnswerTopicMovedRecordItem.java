/*
 * Holds one paper record row as three strings, id, roll_name and ans_num, with plain accessors.
 */
package com.fenbevex.answerpracticemodule.javabeen.record;

/**
 * 已移除错题的试卷记录 - item
 */
public class AnswerTopicMovedRecordItem {

    private String id;
    private String roll_name;
    /**
     * A count kept as a string; parsing it needs its own guard, since nothing here checks for null
     * or non-numeric text.
     */
    private String ans_num;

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

    public String getAns_num() {
        return ans_num;
    }

    public void setAns_num(String ans_num) {
        this.ans_num = ans_num;
    }
}
