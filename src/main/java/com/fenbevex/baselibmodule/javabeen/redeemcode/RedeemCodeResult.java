/*
 * Result of redeeming a code: BaseResult's fields plus one nested InfoBean with status, message,
 * expiry, order type and goods id and name. Every InfoBean value is a String, so no parsing of
 * expire or status into other types happens in this bean.
 */
package com.fenbevex.baselibmodule.javabeen.redeemcode;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 兑换码兑换结果
 */
public class RedeemCodeResult extends BaseResult {

    /**
     * Has no default, so it is null until setInfo runs, unlike the list-valued info fields of
     * other results that start empty.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static, so it needs no enclosing RedeemCodeResult instance, and Serializable, so it can be
     * serialized on its own.
     */
    public static class InfoBean implements Serializable {

        private String status;
        private String msg;
        private String expire;
        private String order_type;
        private String goods_id;
        private String goods_name;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }
}
