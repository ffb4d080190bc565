package com.fenbevex.baselibmodule.javabeen.knowledgepoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 知识点订单
 */
public class KnowledgePointOrderInfo implements Serializable {

    private String name;
    private List<KnowledgePointItemChild> childs = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<KnowledgePointItemChild> getChilds() {
        return childs;
    }

    public void setChilds(List<KnowledgePointItemChild> childs) {
        this.childs = childs;
    }
}
