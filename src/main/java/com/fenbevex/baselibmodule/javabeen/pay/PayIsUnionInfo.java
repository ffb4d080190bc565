/*
 * Despite the Info name, this is a BaseResult response whose info bean carries five string values:
 * a price, a union flag and id, and two show flags. Every value, the price included, stays a
 * String, so any numeric or true/false reading is left to the caller.
 */
package com.fenbevex.baselibmodule.javabeen.pay;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class PayIsUnionInfo extends BaseResult{

    private InfoBean info;
    public InfoBean getInfo() {
        return info;
    }
    public void setInfo(InfoBean info) {
        this.info = info;
    }
    /**
     * Each field is null until its setter runs, so compare against a constant with the constant
     * first, or check for null before calling equals.
     */
    public static class InfoBean {

        private String price;
        private String is_union;
        private String union_id;
        private String show_alert;
        private String show_detail;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIs_union() {
            return is_union;
        }

        public void setIs_union(String is_union) {
            this.is_union = is_union;
        }

        public String getUnion_id() {
            return union_id;
        }

        public void setUnion_id(String union_id) {
            this.union_id = union_id;
        }

        public String getShow_alert() {
            return show_alert;
        }

        public void setShow_alert(String show_alert) {
            this.show_alert = show_alert;
        }

        public String getShow_detail() {
            return show_detail;
        }

        public void setShow_detail(String show_detail) {
            this.show_detail = show_detail;
        }
    }
}
