/*
 * Pairs the common response fields inherited from BaseResult with one KnowledgePointDetailsInfo
 * payload, which stays null until setInfo is called.
 */
package com.fenbevex.baselibmodule.javabeen.knowledgepoint.details;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class KnowledgePointDetailsResult  extends BaseResult{
    private KnowledgePointDetailsInfo info;

    public KnowledgePointDetailsInfo getInfo() {
        return info;
    }

    public void setInfo(KnowledgePointDetailsInfo info) {
        this.info = info;
    }
}
