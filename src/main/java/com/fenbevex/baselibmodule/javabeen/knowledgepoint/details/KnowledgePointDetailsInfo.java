/*
 * Detail of one knowledge point: title, source, content, and links to the previous and next points
 * as small id-and-name nodes. prev and next are null unless set, so navigation code must check
 * each before reading its id or name.
 */
package com.fenbevex.baselibmodule.javabeen.knowledgepoint.details;

import java.io.Serializable;

/**
 * 知识点详情
 */
public class KnowledgePointDetailsInfo implements Serializable {

    private String title;
    private String from;
    private String content;
    /**
     * Both neighbour links use NodeBean and carry only an id and a name, not the neighbour's full
     * detail, so showing that detail means loading it separately by id.
     */
    private NodeBean prev;
    private NodeBean next;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
