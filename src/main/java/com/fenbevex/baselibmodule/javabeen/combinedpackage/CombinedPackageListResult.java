/*
 * Models a reply that lists combined packages in groups. info holds InfoBean groups, and each
 * group has a name, a role, a total and its own list of ListBean packages. A package carries an
 * id, names, an image, current and original price strings, and string flags for video, books and
 * unlock state. Data flows one way, from the reply into groups and then into packages, and no
 * class here computes or checks anything.
 */
package com.fenbevex.baselibmodule.javabeen.combinedpackage;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 组合套餐列表
 */
public class CombinedPackageListResult extends BaseResult {

    /**
     * Starts empty rather than null; setInfo stores the given list itself, so later changes to
     * that list show through getInfo().
     */
    private ArrayList<InfoBean> info = new ArrayList<>();

    public ArrayList<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<InfoBean> info) {
        this.info = info;
    }

    /**
     * One group; its total is kept as a string and is not derived from list.size().
     */
    public static class InfoBean implements Serializable {

        private String name;
        private String role;
        private String total;
        /**
         * Also starts empty, so looping over getList() needs no null check unless setList was
         * given null.
         */
        private ArrayList<ListBean> list = new ArrayList<>();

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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * ListBean is a sibling of InfoBean, not nested in it, so outside code refers to it as
     * CombinedPackageListResult.ListBean.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String groupName;
        private String total;
        private String image;
        private String price;
        /**
         * ori_price sits next to price as a separate string, and nothing here compares or parses
         * the two.
         */
        private String ori_price;
        /**
         * has_video, has_books and unlocked are string flags, not booleans, and their accepted
         * values are not defined in this class.
         */
        private String has_video;
        private String has_books;
        private String unlocked;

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

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        public String getHas_video() {
            return has_video;
        }

        public void setHas_video(String has_video) {
            this.has_video = has_video;
        }

        public String getHas_books() {
            return has_books;
        }

        public void setHas_books(String has_books) {
            this.has_books = has_books;
        }

        public String getUnlocked() {
            return unlocked;
        }

        public void setUnlocked(String unlocked) {
            this.unlocked = unlocked;
        }
    }
}
