/*
 * Adds a single nested detail object to BaseResult, reached through getInfo, which is null until
 * set. The nested InfoBean groups fifteen String fields covering the goods, the amounts, the
 * ore_-prefixed fields and several flag-like values. All of them have bare getters and setters
 * that store exactly what they receive. Nothing here derives one field from another, so keeping
 * pay_money and ex_pay_money, or status and the flag fields, consistent is up to whoever fills the
 * object.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall.order;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 积分订单详情
 */
public class CreditsOrderDetailsInfo extends BaseResult {

    /**
     * Holds one detail object per result, unlike the list-based results elsewhere, so callers must
     * check for null before reading its fields.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Serializable so the detail can be serialized with its holder. Every member is a String,
     * which is Serializable as well.
     */
    public static class InfoBean implements Serializable {

        private String status;
        private String goods_name;
        private String goods_image;
        private String goods_union_icon;
        private String incl_goods;
        /**
         * Amounts are Strings, and comparing them as text puts '10' before '9', so parse them
         * before any numeric comparison or sum.
         */
        private String pay_money;
        private String ex_pay_money;
        private String ore_consignee;
        private String ore_phone;
        private String ore_address;
        /**
         * is_def, is_codebuy and source_union keep whatever text is given, and this class does no
         * boolean or enum mapping.
         */
        private String is_def;
        private String express;
        private String place;
        private String is_codebuy;
        private String source_union;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_union_icon() {
            return goods_union_icon;
        }

        public void setGoods_union_icon(String goods_union_icon) {
            this.goods_union_icon = goods_union_icon;
        }

        public String getIncl_goods() {
            return incl_goods;
        }

        public void setIncl_goods(String incl_goods) {
            this.incl_goods = incl_goods;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getEx_pay_money() {
            return ex_pay_money;
        }

        public void setEx_pay_money(String ex_pay_money) {
            this.ex_pay_money = ex_pay_money;
        }

        public String getOre_consignee() {
            return ore_consignee;
        }

        public void setOre_consignee(String ore_consignee) {
            this.ore_consignee = ore_consignee;
        }

        public String getOre_phone() {
            return ore_phone;
        }

        public void setOre_phone(String ore_phone) {
            this.ore_phone = ore_phone;
        }

        public String getOre_address() {
            return ore_address;
        }

        public void setOre_address(String ore_address) {
            this.ore_address = ore_address;
        }

        public String getIs_def() {
            return is_def;
        }

        public void setIs_def(String is_def) {
            this.is_def = is_def;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getIs_codebuy() {
            return is_codebuy;
        }

        public void setIs_codebuy(String is_codebuy) {
            this.is_codebuy = is_codebuy;
        }

        public String getSource_union() {
            return source_union;
        }

        public void setSource_union(String source_union) {
            this.source_union = source_union;
        }
    }
}
