/*
 * Holds a group-buy order's status string and a countdown value.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

import java.io.Serializable;

/**
 * 订单-拼团
 */
public class OrderItemGroupBuyInfo implements Serializable {

    private String status;
    /**
     * A primitive long, so a reply without the key gives 0, not null.
     */
    private long countdown;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
}
