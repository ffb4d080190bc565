/*
 * Describes one featured topic with its id, name, prices, sales count, a buyed marker and an image
 * list, all strings apart from the list. It is Serializable with no declared serialVersionUID, so
 * the default one is computed from the class shape and adding, removing or retyping fields changes
 * it.
 */
package com.fenbevex.baselibmodule.javabeen.exam.handpicktopic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 精选题目
 */
public class HandpickTopicItem implements Serializable {

    private String id;
    private String name;
    /**
     * Prices are strings, so comparing price with ori_price needs parsing first and a guard for
     * null.
     */
    private String price;
    private String ori_price;
    private String sale_number;
    private String buyed;
    /**
     * Starts empty; the getter hands back this live list, not a copy.
     */
    private ArrayList<String> images = new ArrayList<>();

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

    public String getOri_price() {
        return ori_price;
    }

    public void setOri_price(String ori_price) {
        this.ori_price = ori_price;
    }

    public String getSale_number() {
        return sale_number;
    }

    public void setSale_number(String sale_number) {
        this.sale_number = sale_number;
    }

    public String getBuyed() {
        return buyed;
    }

    public void setBuyed(String buyed) {
        this.buyed = buyed;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
