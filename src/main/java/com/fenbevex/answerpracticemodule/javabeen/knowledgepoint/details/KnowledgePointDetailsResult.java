/*
 * Response model for a knowledge point details request: it adds the details payload to the fields
 * inherited from BaseResult.
 */
package com.fenbevex.answerpracticemodule.javabeen.knowledgepoint.details;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.details.KnowledgePointDetailsInfo;

public class KnowledgePointDetailsResult extends BaseResult {
    /**
     * Stays null until setInfo is called.
     */
    private KnowledgePointDetailsInfo info;

    public KnowledgePointDetailsInfo getInfo() {
        return info;
    }

    public void setInfo(KnowledgePointDetailsInfo info) {
        this.info = info;
    }
}
