/*
 * Models one row of the order list: ids, title, tag, status, payment fields, amount, creation
 * time, a bound goods name, and a per-type payload under the key extends. All plain values are
 * strings, and each accessor reads or writes one field.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单
 */
public class ShowOrderListItem implements Serializable {

    private String id;
    /**
     * id and nid are separate identifiers, and nid is the same name the payment replies use for
     * their order number.
     */
    private String nid;
    private String goods_id;
    private String title;
    private String tag;
    private String status;
    private String pay_for;
    private String pay_way;
    /**
     * Amount and creation time are kept as text, so formatting or sorting by them requires parsing
     * first.
     */
    private String order_money;
    private String created;
    private String bind_goods_name;
    @SerializedName("extends")
    private OrderListItemExtends extendsX;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPay_for() {
        return pay_for;
    }

    public void setPay_for(String pay_for) {
        this.pay_for = pay_for;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getBind_goods_name() {
        return bind_goods_name;
    }

    public void setBind_goods_name(String bind_goods_name) {
        this.bind_goods_name = bind_goods_name;
    }

    public OrderListItemExtends getExtendsX() {
        return extendsX;
    }

    public void setExtendsX(OrderListItemExtends extendsX) {
        this.extendsX = extendsX;
    }
}
