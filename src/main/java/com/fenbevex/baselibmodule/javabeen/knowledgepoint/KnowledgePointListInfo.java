/*
 * A list of knowledge points that starts empty and is returned by reference, so changes a caller
 * makes to it affect this object.
 */
package com.fenbevex.baselibmodule.javabeen.knowledgepoint;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 知识点列表
 */
public class KnowledgePointListInfo implements Serializable {

    private ArrayList<KnowledgePointItem> list = new ArrayList<>();

    public ArrayList<KnowledgePointItem> getList() {
        return list;
    }

    public void setList(ArrayList<KnowledgePointItem> list) {
        this.list = list;
    }
}
