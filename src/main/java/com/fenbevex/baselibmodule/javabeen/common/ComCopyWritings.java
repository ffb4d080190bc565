/*
 * Carries shared text and share settings in one reply. info is a nested InfoBean with a url, a
 * title, words, several image strings, page and path strings, a user name, a popup title and an
 * extra list. Every field is a plain string except the extra list, and no method transforms any
 * value.
 */
package com.fenbevex.baselibmodule.javabeen.common;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 通用文案/分享信息
 */
public class ComCopyWritings extends BaseResult {

    /**
     * Has no initializer, so getInfo() is null until set; guard it before reading any share field.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String url;
        private String title;
        private String words;
        private String image;
        /**
         * h5_image and h5_image_pyq are two separate image strings next to image, and nothing here
         * chooses between them.
         */
        private String h5_image;
        private String h5_image_pyq;
        /**
         * page, path and userName are stored as given, with no validation or joining.
         */
        private String page;
        private String path;
        private String userName;
        private String pop_title;
        /**
         * Starts empty; setExtra stores the passed reference and accepts null.
         */
        private ArrayList<String> extra = new ArrayList<>();
        /**
         * localWords sits beside words but is never filled from it here. It stays null until
         * setLocalWords is called, and it is not transient.
         */
        private String localWords;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getH5_image() {
            return h5_image;
        }

        public void setH5_image(String h5_image) {
            this.h5_image = h5_image;
        }

        public String getH5_image_pyq() {
            return h5_image_pyq;
        }

        public void setH5_image_pyq(String h5_image_pyq) {
            this.h5_image_pyq = h5_image_pyq;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPop_title() {
            return pop_title;
        }

        public void setPop_title(String pop_title) {
            this.pop_title = pop_title;
        }

        public ArrayList<String> getExtra() {
            return extra;
        }

        public void setExtra(ArrayList<String> extra) {
            this.extra = extra;
        }

        public String getLocalWords() {
            return localWords;
        }

        public void setLocalWords(String localWords) {
            this.localWords = localWords;
        }
    }
}
