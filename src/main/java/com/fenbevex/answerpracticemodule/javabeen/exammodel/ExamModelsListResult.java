/*
 * Adds a list of ExamModelsListItem entries as info to BaseResult; setInfo stores the reference it
 * is given, so later changes to that list show through getInfo.
 */
package com.fenbevex.answerpracticemodule.javabeen.exammodel;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 考试会场列表的返回结果
 * 结果类为ExamModelsListResult   取出的是result类的info
 * 具体项目列表见ExamModelsListItem 这个类
 */
public class ExamModelsListResult extends BaseResult {

    private ArrayList<ExamModelsListItem> info=new ArrayList<>();


    public ArrayList<ExamModelsListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ExamModelsListItem> info) {
        this.info = info;
    }
}
