package com.fenbevex.baselibmodule.javabeen.aftersales;

import java.io.Serializable;

/**
 * 售后信息
 */
public class AfterSaleInfo implements Serializable {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
