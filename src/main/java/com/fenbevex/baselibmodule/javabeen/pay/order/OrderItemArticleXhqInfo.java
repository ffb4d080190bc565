/*
 * Holds the order-list details for a book entry: title, tag, price, payment status and a refund
 * flag, all as strings.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

import java.io.Serializable;

/**
 * 订单-学好宝书
 */
public class OrderItemArticleXhqInfo implements Serializable {

    private String title;
    private String tag;
    private String price;
    /**
     * pay_status and is_refund stay as raw strings; nothing here turns them into enums or
     * booleans. Readers compare the text themselves, and a missing key gives null.
     */
    private String pay_status;
    private String is_refund;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
