/*
 * Serializable chapter entry of a book's contents: its own id, name, is_free and dataId strings, a
 * list of BookInfoNode children and a boolean expand flag. CourseBookInfo holds a list of these,
 * so a reader walks menus first and then each menu's nodes.
 */
package com.fenbevex.baselibmodule.javabeen.pocketbook;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 书目章节
 */
public class BookInfoMenu implements Serializable {

    private String id;
    private String name;
    private String is_free;
    private String dataId;
    /**
     * Starts as an empty list, so a chapter without nodes reads as empty instead of null until
     * setNodes replaces it.
     */
    private ArrayList<BookInfoNode> nodes = new ArrayList<>();
    /**
     * A primitive boolean, so it starts as false until setExpand is called.
     */
    private boolean expand;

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

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public ArrayList<BookInfoNode> getNodes() {
        return nodes;
    }

    public void setNodes(ArrayList<BookInfoNode> nodes) {
        this.nodes = nodes;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
