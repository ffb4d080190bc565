/*
 * Detail of one video course: BaseResult plus an InfoBean with id, title, image, desc, expire,
 * chapter, section, price and unlocked. All nine are Strings, so a numeric-looking value such as
 * "12" must be parsed before arithmetic, and a missing field comes back as null rather than 0.
 */
package com.fenbevex.baselibmodule.javabeen.videocourse.detail;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 视频课程详情
 */
public class VideoCourseDetailResult extends BaseResult {

    /**
     * No default, so info stays null until setInfo; check it before reading any detail field.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested Serializable bean, so it can be held or passed on without the enclosing
     * result.
     */
    public static class InfoBean implements Serializable {

        private String id;
        private String title;
        private String image;
        private String desc;
        private String expire;
        private String chapter;
        private String section;
        private String price;
        /**
         * Kept as text like the other fields, so a check on it compares strings rather than
         * testing a boolean.
         */
        private String unlocked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnlocked() {
            return unlocked;
        }

        public void setUnlocked(String unlocked) {
            this.unlocked = unlocked;
        }
    }
}
