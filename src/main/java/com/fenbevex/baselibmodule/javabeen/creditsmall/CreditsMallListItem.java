/*
 * Describes one product entry with eleven String fields and two lists of Strings, all exposed by
 * plain getters and setters that neither check nor convert. Values that look numeric or flag-like,
 * such as pro_price, pro_money, enough_point and is_books, are stored as text, so comparison and
 * arithmetic are left to the caller after parsing. The class is Serializable and its lists are
 * ArrayLists, which are Serializable too, so the whole item serializes as long as the lists hold
 * Strings.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 积分商城商品
 */
public class CreditsMallListItem implements Serializable {

    private String id;
    private String pro_name;
    private String pro_price;
    private String pro_money;
    private String pro_detail;
    private String place;
    private String express;
    private String enough_point;
    private String is_books;
    private String sale_books;
    private String mix_pay_sta;
    /**
     * Both lists start empty rather than null, so a new item can be looped over at once. The
     * getters hand out the live list and the setters swap the reference, so a null passed in stays
     * null.
     */
    private ArrayList<String> pro_images = new ArrayList<>();
    private ArrayList<String> pro_icon = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getPro_money() {
        return pro_money;
    }

    public void setPro_money(String pro_money) {
        this.pro_money = pro_money;
    }

    public String getPro_detail() {
        return pro_detail;
    }

    public void setPro_detail(String pro_detail) {
        this.pro_detail = pro_detail;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getEnough_point() {
        return enough_point;
    }

    public void setEnough_point(String enough_point) {
        this.enough_point = enough_point;
    }

    public String getIs_books() {
        return is_books;
    }

    public void setIs_books(String is_books) {
        this.is_books = is_books;
    }

    public String getSale_books() {
        return sale_books;
    }

    public void setSale_books(String sale_books) {
        this.sale_books = sale_books;
    }

    public String getMix_pay_sta() {
        return mix_pay_sta;
    }

    public void setMix_pay_sta(String mix_pay_sta) {
        this.mix_pay_sta = mix_pay_sta;
    }

    public ArrayList<String> getPro_images() {
        return pro_images;
    }

    public void setPro_images(ArrayList<String> pro_images) {
        this.pro_images = pro_images;
    }

    public ArrayList<String> getPro_icon() {
        return pro_icon;
    }

    public void setPro_icon(ArrayList<String> pro_icon) {
        this.pro_icon = pro_icon;
    }
}
