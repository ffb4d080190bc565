/*
 * Adds a list of ExamGuideItem entries as info to BaseResult; the list starts empty, so an unset
 * result reads as zero items, not null.
 */
package com.fenbevex.answerpracticemodule.javabeen.examinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 根据类型获取考试指南文章列表结果
 */

public class ExamGuideTypeResult extends BaseResult {

    private ArrayList<ExamGuideItem> info=new ArrayList<>();


    public ArrayList<ExamGuideItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ExamGuideItem> info) {
        this.info = info;
    }
}
