/*
 * Holds a single id string for a knowledge-point order entry; it is null until set.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

import java.io.Serializable;

/**
 * 订单-知识点
 */
public class OrderItemKnowledgeInfo implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
