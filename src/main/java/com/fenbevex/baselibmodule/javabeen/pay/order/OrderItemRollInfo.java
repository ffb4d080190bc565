/*
 * Holds a test-paper order entry: id, name, tag and price, payment and refund status, question
 * type and exam type. Every field is a string as received, and each accessor reads or writes one
 * field with no checks.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

import java.io.Serializable;

/**
 * 订单-试卷
 */
public class OrderItemRollInfo implements Serializable {

    private String id;
    private String name;
    private String tag;
    private String price;
    /**
     * These share names and types with OrderItemArticleXhqInfo, but the two classes are unrelated,
     * so neither can stand in for the other.
     */
    private String pay_status;
    private String is_refund;
    /**
     * Both type fields are strings, and a missing key gives null, not a default type.
     */
    private String quest_type;
    private String roll_exam_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public String getQuest_type() {
        return quest_type;
    }

    public void setQuest_type(String quest_type) {
        this.quest_type = quest_type;
    }

    public String getRoll_exam_type() {
        return roll_exam_type;
    }

    public void setRoll_exam_type(String roll_exam_type) {
        this.roll_exam_type = roll_exam_type;
    }
}
