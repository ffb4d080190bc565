/*
 * Bundles two result objects into one that itself extends BaseResult: a KnowledgePointListResult
 * and an ExamKnowledgePointResult. The list result carries its own BaseResult data and its own
 * flags (showProgressDialog, isPullDown, isPayKnowledgePointClicked), so each part keeps its own
 * state beside this wrapper's. Both fields are null until set.
 */
package com.fenbevex.baselibmodule.javabeen.knowledgepoint;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult;

/**
 * 知识点  免费 +付费 和请求
 */
public class AllKnowledgeInfo extends BaseResult {

    /**
     * knowledgePointList : 集合对象
     * examKnowledgePointList : 付费对象
     */

    private KnowledgePointListResult knowledgePointList;
    private ExamKnowledgePointResult examKnowledgePointList;

    public KnowledgePointListResult getKnowledgePointList() {
        return knowledgePointList;
    }

    public void setKnowledgePointList(KnowledgePointListResult knowledgePointList) {
        this.knowledgePointList = knowledgePointList;
    }

    public ExamKnowledgePointResult getExamKnowledgePointList() {
        return examKnowledgePointList;
    }

    public void setExamKnowledgePointList(ExamKnowledgePointResult examKnowledgePointList) {
        this.examKnowledgePointList = examKnowledgePointList;
    }
}
