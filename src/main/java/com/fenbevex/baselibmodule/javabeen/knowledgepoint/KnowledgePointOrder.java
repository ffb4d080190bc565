/*
 * Extends BaseResult and adds a single KnowledgePointOrderInfo under info, which is null until
 * setInfo is called.
 */
package com.fenbevex.baselibmodule.javabeen.knowledgepoint;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 知识点下单
 */
public class KnowledgePointOrder extends BaseResult {
    private KnowledgePointOrderInfo info;

    public KnowledgePointOrderInfo getInfo() {
        return info;
    }

    public void setInfo(KnowledgePointOrderInfo info) {
        this.info = info;
    }
}
