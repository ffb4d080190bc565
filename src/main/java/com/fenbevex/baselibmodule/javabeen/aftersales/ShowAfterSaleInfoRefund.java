/*
 * Describes the refund part of an after-sale screen: a title and a description, plus an optional
 * nested SubInfoBean holding the submitted request. Both classes are Serializable and have bare
 * getters and setters. A reader must therefore handle sub_info being null and the nested fields
 * being unset.
 */
package com.fenbevex.baselibmodule.javabeen.aftersales;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 退款说明
 */
public class ShowAfterSaleInfoRefund implements Serializable {

    private String title;
    private String description;
    private SubInfoBean sub_info;//已提交的退款申请, 没有申请时为空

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

    public SubInfoBean getSub_info() {
        return sub_info;
    }

    public void setSub_info(SubInfoBean sub_info) {
        this.sub_info = sub_info;
    }

    /**
     * Every field is a String except user_images; refund_status is a string code, so compare it as
     * text, e.g. equals("1"), not as a number.
     */
    public static class SubInfoBean implements Serializable {

        private String refund_status;//售后状态 0:待处理 1:同意 2:拒绝
        private String manager_text;//拒绝原因
        private String user_text;//退款原因
        private String user_contact;//联系电话
        /**
         * Unlike most lists in these beans, this one has no initializer, so getUser_images()
         * returns null until a list is set.
         */
        private ArrayList<String> user_images;//凭证图片

        public String getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(String refund_status) {
            this.refund_status = refund_status;
        }

        public String getManager_text() {
            return manager_text;
        }

        public void setManager_text(String manager_text) {
            this.manager_text = manager_text;
        }

        public String getUser_text() {
            return user_text;
        }

        public void setUser_text(String user_text) {
            this.user_text = user_text;
        }

        public String getUser_contact() {
            return user_contact;
        }

        public void setUser_contact(String user_contact) {
            this.user_contact = user_contact;
        }

        public ArrayList<String> getUser_images() {
            return user_images;
        }

        public void setUser_images(ArrayList<String> user_images) {
            this.user_images = user_images;
        }
    }
}
