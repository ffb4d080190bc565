/*
 * Pairs a name with a list of child knowledge points, reusing KnowledgePointItemChild; the list
 * starts empty and is returned by reference, not copied.
 */
package com.fenbevex.baselibmodule.javabeen.knowledgepoint;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 知识点订单
 */
public class KnowledgePointOrderInfo implements Serializable {

    private String name;
    private ArrayList<KnowledgePointItemChild> childs = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<KnowledgePointItemChild> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<KnowledgePointItemChild> childs) {
        this.childs = childs;
    }
}
