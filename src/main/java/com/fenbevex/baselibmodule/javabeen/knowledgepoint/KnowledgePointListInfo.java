package com.fenbevex.baselibmodule.javabeen.knowledgepoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 知识点列表
 */
public class KnowledgePointListInfo implements Serializable {

    private List<KnowledgePointItem> list = new ArrayList<>();

    public List<KnowledgePointItem> getList() {
        return list;
    }

    public void setList(List<KnowledgePointItem> list) {
        this.list = list;
    }
}
