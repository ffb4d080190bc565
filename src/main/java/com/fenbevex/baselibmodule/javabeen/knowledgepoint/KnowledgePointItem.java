/*
 * A knowledge point with id, name, price, an unlock marker and a list of child points, plus an
 * expand flag. The child list starts empty; price and unlock are strings that this class does not
 * interpret.
 */
package com.fenbevex.baselibmodule.javabeen.knowledgepoint;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 知识点
 */
public class KnowledgePointItem implements Serializable {

    private String id;
    private String name;
    private String price;
    private String unlock;
    private ArrayList<KnowledgePointItemChild> childs = new ArrayList<>();
    /**
     * Primitive boolean defaulting to false; it is not transient, so its current value is written
     * along whenever the item is serialized.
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public ArrayList<KnowledgePointItemChild> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<KnowledgePointItemChild> childs) {
        this.childs = childs;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
