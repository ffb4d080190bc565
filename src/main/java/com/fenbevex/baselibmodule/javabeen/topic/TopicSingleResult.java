/*
 * Extends BaseResult with a single ExamContentItem in info, plus a localPosition string held next
 * to it; both stay null until their setters run, and the position is text that needs parsing for
 * index use.
 */
package com.fenbevex.baselibmodule.javabeen.topic;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;

public class TopicSingleResult extends BaseResult {
    private ExamContentItem info;
    private String localPosition;  // 本地处理position

    public String getLocalPosition() {
        return localPosition;
    }

    public void setLocalPosition(String localPosition) {
        this.localPosition = localPosition;
    }

    public ExamContentItem getInfo() {
        return info;
    }

    public void setInfo(ExamContentItem info) {
        this.info = info;
    }
}
