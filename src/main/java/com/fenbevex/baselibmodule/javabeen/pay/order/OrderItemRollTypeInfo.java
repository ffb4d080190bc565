/*
 * Keeps four string codes, type, child_type, roll_type and roll_exam_type, with no parsing or
 * cross-checks between them. Each is null until set, so callers comparing codes should guard
 * against null or call equals on a constant.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

/**
 * @content: 订单项中的轮转项目
 */
public class OrderItemRollTypeInfo {
    private String type;
    private String child_type;
    private String roll_type;
    private String roll_exam_type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChild_type() {
        return child_type;
    }

    public void setChild_type(String child_type) {
        this.child_type = child_type;
    }

    public String getRoll_type() {
        return roll_type;
    }

    public void setRoll_type(String roll_type) {
        this.roll_type = roll_type;
    }

    public String getRoll_exam_type() {
        return roll_exam_type;
    }

    public void setRoll_exam_type(String roll_exam_type) {
        this.roll_exam_type = roll_exam_type;
    }
}
