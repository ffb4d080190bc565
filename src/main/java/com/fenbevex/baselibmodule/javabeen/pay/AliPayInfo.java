/*
 * Wraps one InfoBean holding an order number, nid, and the order text pay_info, as read from a
 * payment reply.
 */
package com.fenbevex.baselibmodule.javabeen.pay;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 支付宝支付: 订单号和订单信息串
 */
public class AliPayInfo extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String nid;
        /**
         * Kept as one string, unlike WechatPayAppInfo, where the same key pay_info holds an
         * object, so each reply must be parsed with its own class.
         */
        private String pay_info;

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getPay_info() {
            return pay_info;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }
    }
}
