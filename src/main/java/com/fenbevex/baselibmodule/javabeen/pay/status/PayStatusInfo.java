/*
 * Serializable holder for a single order id, exposed through a plain getter and setter.
 */
package com.fenbevex.baselibmodule.javabeen.pay.status;

import java.io.Serializable;

public class PayStatusInfo implements Serializable {
    String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
