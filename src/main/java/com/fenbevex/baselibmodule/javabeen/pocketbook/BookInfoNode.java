/*
 * Serializable leaf entry under a BookInfoMenu, holding an id, a name and an is_free value, all
 * kept as strings exactly as given to the setters, so an is_free check compares text.
 */
package com.fenbevex.baselibmodule.javabeen.pocketbook;

import java.io.Serializable;

/**
 * 书目节点
 */
public class BookInfoNode implements Serializable {

    private String id;
    private String name;
    private String is_free;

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

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }
}
