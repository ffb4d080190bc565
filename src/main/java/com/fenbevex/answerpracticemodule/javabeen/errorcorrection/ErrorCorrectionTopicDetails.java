/*
 * Response wrapper that adds one ExamContentItem to BaseResult; info is null until set.
 */
package com.fenbevex.answerpracticemodule.javabeen.errorcorrection;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;

public class ErrorCorrectionTopicDetails extends BaseResult {
    private ExamContentItem info;

    public ExamContentItem getInfo() {
        return info;
    }

    public void setInfo(ExamContentItem info) {
        this.info = info;
    }
}
