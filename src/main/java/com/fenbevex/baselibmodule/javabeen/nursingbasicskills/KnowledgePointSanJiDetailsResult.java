/*
 * Models the reply for one knowledge-point detail page. The result wraps an InfoBean with the
 * page's title and content, its paging values, menu ids for the neighbouring pages and two
 * NodeBean links, prev and next. Each NodeBean holds just an id and a name. All values are kept as
 * received, and no method here derives or checks anything.
 */
package com.fenbevex.baselibmodule.javabeen.nursingbasicskills;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 三基知识点详情
 */
public class KnowledgePointSanJiDetailsResult extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String title;
        private String content;
        /**
         * current_page, all_page and total are strings, so they must be parsed before any
         * arithmetic, and a missing key leaves null rather than 0.
         */
        private String current_page;
        private String all_page;
        private String total;
        /**
         * Neighbouring pages are described twice, as these ids and as the prev and next nodes
         * below. The two are separate fields, and nothing here keeps them in agreement.
         */
        private String last_page_menu_id;
        private String next_page_menu_id;
        private String path;
        private String program_id;
        /**
         * Either node may be null when the reply omits it, so check it before reading its id or
         * name.
         */
        private NodeBean prev;
        private NodeBean next;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public String getAll_page() {
            return all_page;
        }

        public void setAll_page(String all_page) {
            this.all_page = all_page;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getLast_page_menu_id() {
            return last_page_menu_id;
        }

        public void setLast_page_menu_id(String last_page_menu_id) {
            this.last_page_menu_id = last_page_menu_id;
        }

        public String getNext_page_menu_id() {
            return next_page_menu_id;
        }

        public void setNext_page_menu_id(String next_page_menu_id) {
            this.next_page_menu_id = next_page_menu_id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getProgram_id() {
            return program_id;
        }

        public void setProgram_id(String program_id) {
            this.program_id = program_id;
        }

        public NodeBean getPrev() {
            return prev;
        }

        public void setPrev(NodeBean prev) {
            this.prev = prev;
        }

        public NodeBean getNext() {
            return next;
        }

        public void setNext(NodeBean next) {
            this.next = next;
        }
    }

    /**
     * Static nested and shared by prev and next, so the same two-field shape serves both
     * directions.
     */
    public static class NodeBean implements Serializable {

        private String id;
        private String name;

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
    }
}
