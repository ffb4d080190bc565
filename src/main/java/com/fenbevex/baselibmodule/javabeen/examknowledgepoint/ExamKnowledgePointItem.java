/*
 * One exam point entry with id, title, content, a front tag and icon, and a hot marker, every
 * field a nullable string. It is Serializable, so these field names and types make up its stored
 * form.
 */
package com.fenbevex.baselibmodule.javabeen.examknowledgepoint;

import java.io.Serializable;

/**
 * 考点
 */
public class ExamKnowledgePointItem implements Serializable {

    private String id;
    private String title;
    private String content;
    private String front_tag;
    private String front_icon;
    /**
     * A string, not a boolean, so callers decide which text counts as hot; the class itself
     * interprets nothing.
     */
    private String is_hot;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFront_tag() {
        return front_tag;
    }

    public void setFront_tag(String front_tag) {
        this.front_tag = front_tag;
    }

    public String getFront_icon() {
        return front_icon;
    }

    public void setFront_icon(String front_icon) {
        this.front_icon = front_icon;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }
}
