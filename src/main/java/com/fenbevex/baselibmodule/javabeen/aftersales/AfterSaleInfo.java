/*
 * Pairs an after-sale status string with a description; both are null until set, and nothing here
 * checks or maps the status value.
 */
package com.fenbevex.baselibmodule.javabeen.aftersales;

import java.io.Serializable;

/**
 * 售后信息
 */
public class AfterSaleInfo implements Serializable {

    private String status;
    private String desc;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
