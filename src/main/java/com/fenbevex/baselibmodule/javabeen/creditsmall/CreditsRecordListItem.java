/*
 * Holds one record row as four Strings, remark, created, tp_point and color, with no parsing.
 * tp_point stays text and color is kept exactly as given, so any number or color conversion is
 * left to the caller.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall;

import java.io.Serializable;

/**
 * 积分明细
 */
public class CreditsRecordListItem implements Serializable {

    private String remark;
    private String created;
    private String tp_point;
    private String color;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getTp_point() {
        return tp_point;
    }

    public void setTp_point(String tp_point) {
        this.tp_point = tp_point;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
