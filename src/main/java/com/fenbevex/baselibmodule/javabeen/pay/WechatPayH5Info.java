/*
 * Models the reply for the H5 payment path: an InfoBean holds the order number nid, the payment
 * page address pay_url and a referer value, all as received strings.
 */
package com.fenbevex.baselibmodule.javabeen.pay;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * H5支付: 订单号, 支付页地址和来源页
 */
public class WechatPayH5Info extends BaseResult {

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
         * Kept as raw text. A missing key leaves it null, so check it before loading it.
         */
        private String pay_url;
        private String referer;

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getPay_url() {
            return pay_url;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }

        public String getReferer() {
            return referer;
        }

        public void setReferer(String referer) {
            this.referer = referer;
        }
    }
}
