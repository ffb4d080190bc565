/*
 * Models a reply whose info is a list of identities on top of BaseResult's code and msg. Each
 * identity has a key, a display name, a small icon path and a selection flag. InfoBean is
 * Serializable, as BaseResult is, so the whole reply can be Java-serialized.
 */
package com.fenbevex.baselibmodule.javabeen;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户身份列表
 */
public class UserRole extends BaseResult {

    /**
     * Starts as an empty list, so getInfo() stays non-null until setInfo stores null; setInfo
     * keeps the list it is given, not a copy.
     */
    private ArrayList<InfoBean> info = new ArrayList<>();

    public ArrayList<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String key;
        private String name;
        /**
         * Defaults to false, is read through isSelected() and changes only through setSelected.
         */
        private boolean isSelected;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        private String small_icon;

        public String getSmall_icon() {
            return small_icon;
        }

        public void setSmall_icon(String small_icon) {
            this.small_icon = small_icon;
        }
    }
}
