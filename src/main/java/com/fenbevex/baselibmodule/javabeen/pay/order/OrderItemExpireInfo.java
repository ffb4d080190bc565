/*
 * Stores an order item's expiry status, buy time and expiry time as plain strings. Nothing here
 * parses the times or checks that the buy time comes before the expiry time; callers do any
 * conversion.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

public class OrderItemExpireInfo {
    private String expire_status;
    private String buy_time;
    private String expire_time;
    public String getExpire_status() {
        return expire_status;
    }

    public void setExpire_status(String expire_status) {
        this.expire_status = expire_status;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
}
