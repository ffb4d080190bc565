/*
 * Models the reply listing combined-purchase options: the result holds a list of InfoBean entries,
 * each with id, name, price, ori_price, show_detail and include strings.
 */
package com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 联合购买(套餐)列表
 */
public class PayUnionListResult extends BaseResult {

    /**
     * Unlike the other results, info here is a list and starts empty, so a reply without it still
     * iterates as zero entries. setInfo can replace it, including with null.
     */
    private ArrayList<InfoBean> info = new ArrayList<>();

    public ArrayList<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String id;
        private String name;
        private String price;
        /**
         * show_detail is a string, not a boolean, so readers compare its text, and a missing key
         * gives null.
         */
        private String show_detail;
        private String ori_price;
        /**
         * include is a single string, not a list of objects.
         */
        private String include;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShow_detail() {
            return show_detail;
        }

        public void setShow_detail(String show_detail) {
            this.show_detail = show_detail;
        }

        public String getOri_price() {
            return ori_price;
        }

        public void setOri_price(String ori_price) {
            this.ori_price = ori_price;
        }

        public String getInclude() {
            return include;
        }

        public void setInclude(String include) {
            this.include = include;
        }
    }
}
