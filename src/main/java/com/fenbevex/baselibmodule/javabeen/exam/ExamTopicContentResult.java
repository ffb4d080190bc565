/*
 * Adds one ExamTopicContentInfo payload to BaseResult. It is null until setInfo is called, so
 * readers must check it first.
 */
package com.fenbevex.baselibmodule.javabeen.exam;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class ExamTopicContentResult extends BaseResult {

    private ExamTopicContentInfo info;

    public ExamTopicContentInfo getInfo() {
        return info;
    }

    public void setInfo(ExamTopicContentInfo info) {
        this.info = info;
    }
}
