package com.fenbevex.baselibmodule.javabeen.exam.handpicktopic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 精选题目分页
 */
public class HandpickTopicInfo implements Serializable {

    private String total;
    private List<HandpickTopicItem> list = new ArrayList<>();

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<HandpickTopicItem> getList() {
        return list;
    }

    public void setList(List<HandpickTopicItem> list) {
        this.list = list;
    }
}
