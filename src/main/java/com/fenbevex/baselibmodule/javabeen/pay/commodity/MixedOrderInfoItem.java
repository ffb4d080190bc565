/*
 * Holds five strings for one purchase option, with no logic. Every accessor reads or writes a
 * single field.
 */
package com.fenbevex.baselibmodule.javabeen.pay.commodity;

import java.io.Serializable;

/**
 * 联合购买/单独购买项
 */
public class MixedOrderInfoItem implements Serializable {

    /**
     * There is no equals or hashCode, so items compare by identity, even when their ids are equal.
     */
    private String id;
    private String name;
    private String detail;
    /**
     * price and ori_price are separate strings that nothing here compares, so a discount must be
     * worked out by parsing both.
     */
    private String price;
    private String ori_price;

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOri_price() {
        return ori_price;
    }

    public void setOri_price(String ori_price) {
        this.ori_price = ori_price;
    }
}
