package com.fenbevex.baselibmodule.javabeen.aftersales;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 退款说明
 */
public class ShowAfterSaleInfoRefund implements Serializable {

    private String title;
    private String description;
    private ArrayList<SubInfoBean> sub_info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<SubInfoBean> getSub_info() {
        return sub_info;
    }

    public void setSub_info(ArrayList<SubInfoBean> sub_info) {
        this.sub_info = sub_info;
    }

    public static class SubInfoBean implements Serializable {

        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
