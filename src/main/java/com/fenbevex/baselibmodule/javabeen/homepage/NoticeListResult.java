/*
 * A BaseResult response carrying a list of notices, each with id, title, type, creation time,
 * extra content and an optional title-attribute object. The list starts empty, while each notice's
 * t_attr is null unless set, so rendering code must check it before reading the label, its
 * background colour or the bold flag. Both nested classes are Serializable, so a notice and its
 * attributes can be serialized together as one object graph.
 */
package com.fenbevex.baselibmodule.javabeen.homepage;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 通知列表
 */
public class NoticeListResult extends BaseResult {

    /**
     * The getter returns this live list; setInfo may replace it with null.
     */
    private ArrayList<InfoBean> info = new ArrayList<>();

    public ArrayList<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String id;
        private String title;
        private String type;
        /**
         * Creation time is kept as a raw string; no parsing or format check happens here.
         */
        private String created;
        private String content_extra;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getContent_extra() {
            return content_extra;
        }

        public void setContent_extra(String content_extra) {
            this.content_extra = content_extra;
        }

        /**
         * Declared after the other members but an ordinary field all the same; it stays null
         * unless setT_attr is called.
         */
        private TAttrBean t_attr;

        public TAttrBean getT_attr() {
            return t_attr;
        }

        public void setT_attr(TAttrBean t_attr) {
            this.t_attr = t_attr;
        }
    }

    /**
     * 公告标题的标签：文字、标签颜色，标题是否加粗
     */
    public static class TAttrBean implements Serializable {
        private String lable;
        /**
         * Primitive, so false when not set; the label and colour strings beside it have no such
         * default and may be null.
         */
        private boolean title_bold;
        private String lable_back_color;

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public boolean isTitle_bold() {
            return title_bold;
        }

        public void setTitle_bold(boolean title_bold) {
            this.title_bold = title_bold;
        }

        public String getLable_back_color() {
            return lable_back_color;
        }

        public void setLable_back_color(String lable_back_color) {
            this.lable_back_color = lable_back_color;
        }
    }
}
