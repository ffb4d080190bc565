/*
 * Wraps a single ExamKnowledgePointDetailsInfo as info; getInfo returns null until setInfo is
 * called, and both this wrapper and its info extend BaseResult.
 */
package com.fenbevex.baselibmodule.javabeen.examknowledgepoint;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class ExamKnowledgePointDetailsResult extends BaseResult{
    private ExamKnowledgePointDetailsInfo info;

    public ExamKnowledgePointDetailsInfo getInfo() {
        return info;
    }

    public void setInfo(ExamKnowledgePointDetailsInfo info) {
        this.info = info;
    }
}
