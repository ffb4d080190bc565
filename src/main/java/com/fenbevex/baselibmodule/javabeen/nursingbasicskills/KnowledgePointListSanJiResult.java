/*
 * Models the reply for a knowledge-point list. The result wraps one InfoBean with header values
 * (id, name, price, unlocked, history) and a list of ListBean entries. Each entry pairs received
 * text with client view state: an expand flag plus transient paging fields that Java serialization
 * skips. All beans are Serializable, so a filled InfoBean can be passed on by itself.
 */
package com.fenbevex.baselibmodule.javabeen.nursingbasicskills;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 三基知识点列表
 */
public class KnowledgePointListSanJiResult extends BaseResult {

    /**
     * Null until set, and getInfo does no check, so callers must handle a reply without this
     * section.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String id;
        private String name;
        private String price;
        private String unlocked;
        private String history;
        /**
         * Starts empty, so a reply lacking the key still yields a list. getList returns this same
         * instance, so edits made through it change the bean.
         */
        private ArrayList<ListBean> list = new ArrayList<>();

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

        public String getUnlocked() {
            return unlocked;
        }

        public void setUnlocked(String unlocked) {
            this.unlocked = unlocked;
        }

        public String getHistory() {
            return history;
        }

        public void setHistory(String history) {
            this.history = history;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String content;
        /**
         * Not transient, so unlike the two fields below, the expand state survives Java
         * serialization.
         */
        private boolean isExpand;
        /**
         * Transient, so after Java deserialization this is null rather than the empty list,
         * because the initializers of a Serializable class don't run on that path. Refill it or
         * null-check it on a restored entry.
         */
        private transient ArrayList<String> contentListLocal = new ArrayList<>();
        /**
         * Also transient, so it returns to 0 when an entry is restored.
         */
        private transient int currentPageLocal;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean isExpand) {
            this.isExpand = isExpand;
        }

        public ArrayList<String> getContentListLocal() {
            return contentListLocal;
        }

        public void setContentListLocal(ArrayList<String> contentListLocal) {
            this.contentListLocal = contentListLocal;
        }

        public int getCurrentPageLocal() {
            return currentPageLocal;
        }

        public void setCurrentPageLocal(int currentPageLocal) {
            this.currentPageLocal = currentPageLocal;
        }

        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
