/*
 * A child entry of a knowledge point, just an id and a name, used by both KnowledgePointItem and
 * KnowledgePointOrderInfo.
 */
package com.fenbevex.baselibmodule.javabeen.knowledgepoint;

import java.io.Serializable;

/**
 * 知识点子项
 */
public class KnowledgePointItemChild implements Serializable {

    private String id;
    private String name;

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
}
