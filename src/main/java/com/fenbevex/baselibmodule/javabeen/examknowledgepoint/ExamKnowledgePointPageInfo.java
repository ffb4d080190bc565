/*
 * A page of exam points whose list starts empty, so reading it before any set returns an empty
 * list rather than null.
 */
package com.fenbevex.baselibmodule.javabeen.examknowledgepoint;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 考点分页
 */
public class ExamKnowledgePointPageInfo implements Serializable {

    private ArrayList<ExamKnowledgePointItem> list = new ArrayList<>();

    public ArrayList<ExamKnowledgePointItem> getList() {
        return list;
    }

    public void setList(ArrayList<ExamKnowledgePointItem> list) {
        this.list = list;
    }
}
