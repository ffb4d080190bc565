/*
 * Has the same shape as ExamTopicContentResult but carries an ExamTopicContentInfoExperience,
 * which is null until setInfo is called.
 */
package com.fenbevex.baselibmodule.javabeen.exam;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class ExamTopicContentResultExperience extends BaseResult {

    private ExamTopicContentInfoExperience info;

    public ExamTopicContentInfoExperience getInfo() {
        return info;
    }

    public void setInfo(ExamTopicContentInfoExperience info) {
        this.info = info;
    }
}
