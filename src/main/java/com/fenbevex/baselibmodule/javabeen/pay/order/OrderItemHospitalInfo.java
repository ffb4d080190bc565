/*
 * Holds a hospital entry's name and logo for an order, both as strings that are null when the
 * reply leaves them out.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

import java.io.Serializable;

/**
 * 订单-医院真题
 */
public class OrderItemHospitalInfo implements Serializable {

    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
