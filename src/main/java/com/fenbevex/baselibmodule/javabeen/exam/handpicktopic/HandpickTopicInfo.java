/*
 * One page of featured topics: a total kept as a string and a list of items that starts empty
 * rather than null.
 */
package com.fenbevex.baselibmodule.javabeen.exam.handpicktopic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 精选题目分页
 */
public class HandpickTopicInfo implements Serializable {

    private String total;
    /**
     * The empty default only covers construction; setList can still store null.
     */
    private ArrayList<HandpickTopicItem> list = new ArrayList<>();

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<HandpickTopicItem> getList() {
        return list;
    }

    public void setList(ArrayList<HandpickTopicItem> list) {
        this.list = list;
    }
}
