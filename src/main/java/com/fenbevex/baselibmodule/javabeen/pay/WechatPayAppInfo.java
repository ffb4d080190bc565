/*
 * Models the reply that starts an in-app WeChat payment. An InfoBean holds the order number nid
 * and a PayInfoBean with the string fields an app payment call takes.
 */
package com.fenbevex.baselibmodule.javabeen.pay;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信APP支付: 订单号和调起微信支付的参数
 */
public class WechatPayAppInfo extends BaseResult {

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
         * Here pay_info is an object, while AliPayInfo reads the same key as a string, so parsing
         * one reply with the other class would not match.
         */
        private PayInfoBean pay_info;

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public PayInfoBean getPay_info() {
            return pay_info;
        }

        public void setPay_info(PayInfoBean pay_info) {
            this.pay_info = pay_info;
        }
    }

    /**
     * Every field is a string exactly as received. Nothing here builds, signs or checks the
     * values, so paySign and the others are passed on unaltered.
     */
    public static class PayInfoBean implements Serializable {

        private String appId;
        private String partnerid;
        private String prepay_id;
        @SerializedName("package")
        private String packageX;
        private String nonceStr;
        private String timeStamp;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
    }
}
