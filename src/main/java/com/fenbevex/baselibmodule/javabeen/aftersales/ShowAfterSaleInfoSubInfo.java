/*
 * Serializable record of a single after-sale exchange. It holds the user's contact and text, a
 * manager reply, a refund status and a list of image strings the user attached. All fields are
 * optional and have plain accessors with no checks or defaults.
 */
package com.fenbevex.baselibmodule.javabeen.aftersales;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowAfterSaleInfoSubInfo implements Serializable {


    private String user_contact;
    private String user_text;
    private String manager_text;
    /**
     * Kept as a raw String; this class gives no meaning to its values.
     */
    private String refund_status;
    /**
     * Not initialised, so it is null until set. getUser_images returns this same list, which means
     * changes made through it change this object.
     */
    private ArrayList<String> user_images;

    public String getUser_contact() {
        return user_contact;
    }

    public void setUser_contact(String user_contact) {
        this.user_contact = user_contact;
    }

    public String getUser_text() {
        return user_text;
    }

    public void setUser_text(String user_text) {
        this.user_text = user_text;
    }

    public String getManager_text() {
        return manager_text;
    }

    public void setManager_text(String manager_text) {
        this.manager_text = manager_text;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public ArrayList<String> getUser_images() {
        return user_images;
    }

    public void setUser_images(ArrayList<String> user_images) {
        this.user_images = user_images;
    }
}
