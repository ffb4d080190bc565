/*
 * Carries the after-sale service text shown to the user: a title, a description and a qr_image
 * string. All three are plain strings, null until set, and the class does nothing beyond its
 * accessors.
 */
package com.fenbevex.baselibmodule.javabeen.aftersales;

import java.io.Serializable;

/**
 * 售后服务说明
 */
public class ShowAfterSaleInfoService implements Serializable {

    private String title;
    private String description;
    private String qr_image;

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

    public String getQr_image() {
        return qr_image;
    }

    public void setQr_image(String qr_image) {
        this.qr_image = qr_image;
    }
}
