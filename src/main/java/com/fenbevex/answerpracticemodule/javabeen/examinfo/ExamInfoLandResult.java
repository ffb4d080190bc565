/*
 * Wraps an ExamInfoLandInfo payload in BaseResult; unlike the list results beside it, info starts
 * null, so callers check it before reading articles or guide.
 */
package com.fenbevex.answerpracticemodule.javabeen.examinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 首页考试信息的返回结果
 * get结果：info   ,articles与guide
 */
public class ExamInfoLandResult extends BaseResult {

    private ExamInfoLandInfo info;


    public ExamInfoLandInfo getInfo() {
        return info;
    }

    public void setInfo(ExamInfoLandInfo info) {
        this.info = info;
    }
}
