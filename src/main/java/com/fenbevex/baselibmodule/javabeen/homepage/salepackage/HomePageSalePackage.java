/*
 * A BaseResult response listing package groups. Each InfoBean is a group with a label, name, role,
 * total and a list of ListBean entries; each ListBean describes one item with its data type,
 * names, prices, chapter and section values, an unlocked marker, media markers and an optional
 * VideoCourseHistoryInfo. The lists start empty, but every string and the history object stay null
 * until set.
 */
package com.fenbevex.baselibmodule.javabeen.homepage.salepackage;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.videocourse.record.VideoCourseHistoryInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页/考试专区 套餐
 */
public class HomePageSalePackage extends BaseResult {

    /**
     * The outer list starts empty and is returned by reference, so callers that add to it change
     * this response.
     */
    private ArrayList<InfoBean> info = new ArrayList<>();

    public ArrayList<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<InfoBean> info) {
        this.info = info;
    }

    /**
     * A group of items; its total is a string and is never computed from the size of list, so the
     * two can differ.
     */
    public static class InfoBean implements Serializable {

        private String label;
        private String name;
        private String role;
        /**
         * Starts empty rather than null, unless setList later passes null.
         */
        private ArrayList<ListBean> list = new ArrayList<>();

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * One item within a group; data_type is a plain string and this class never branches on it, so
     * it sets no rule about which fields are filled for which type.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String data_type;
        private String title;
        private String icon;
        /**
         * price and ori_price are strings, so a discount check has to parse both and handle null
         * or non-numeric text.
         */
        private String price;
        private String chapter;
        private String section;
        /**
         * unlocked, has_video and has_books are strings rather than booleans, so their meaning
         * rests on the text values stored, not on Java true or false.
         */
        private String unlocked;
        /**
         * This field is not transient, so serializing a ListBean also serializes the history
         * object, which succeeds only if that object's class is Serializable or the field is null.
         */
        private VideoCourseHistoryInfo history;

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

        public String getData_type() {
            return data_type;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getChapter() {
            return chapter;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getUnlocked() {
            return unlocked;
        }

        public void setUnlocked(String unlocked) {
            this.unlocked = unlocked;
        }

        public VideoCourseHistoryInfo getHistory() {
            return history;
        }

        public void setHistory(VideoCourseHistoryInfo history) {
            this.history = history;
        }

        /**
         * Fields declared further down, like this one, behave like the ones above; default Java
         * serialization matches fields by name, not by declaration order.
         */
        private String ori_price;

        public String getOri_price() {
            return ori_price;
        }

        public void setOri_price(String ori_price) {
            this.ori_price = ori_price;
        }

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Sits beside name and title as another name-like string; this class leaves the choice of
         * which to show to the caller.
         */
        private String roll_name;

        public String getRoll_name() {
            return roll_name;
        }

        public void setRoll_name(String roll_name) {
            this.roll_name = roll_name;
        }

        private String has_video;

        public String getHas_video() {
            return has_video;
        }

        public void setHas_video(String has_video) {
            this.has_video = has_video;
        }

        private String has_books;

        public String getHas_books() {
            return has_books;
        }

        public void setHas_books(String has_books) {
            this.has_books = has_books;
        }
    }
}
