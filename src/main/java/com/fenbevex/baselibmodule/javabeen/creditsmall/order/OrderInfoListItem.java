/*
 * Holds one order row as six Strings with plain accessors that store values unchanged and never
 * derive one field from another.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall.order;

import java.io.Serializable;

/**
 * 积分订单
 */
public class OrderInfoListItem implements Serializable {

    private String id;
    private String goods_name;
    private String goods_image;
    /**
     * goods_num and pay_money are text, so multiplying or summing them needs parsing first. A null
     * or unparseable value must be handled by the caller.
     */
    private String goods_num;
    private String pay_money;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
