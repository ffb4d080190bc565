/*
 * Pairs a record id with the list of question holders for that record. Unlike most of its
 * neighbouring beans it is not Serializable, and its list starts null until set.
 */
package com.fenbevex.baselibmodule.javabeen.errorrecord;

import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;

import java.util.ArrayList;

/**
 * 错题练习的题目列表, 交给答题卡页面使用
 */
public class ErrorRecordListHolder {

    private String recordId;
    /**
     * The getter returns this same list object, so changes a caller makes to it show up in the
     * holder.
     */
    private ArrayList<ExamTopicContentItemHolder> list;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public ArrayList<ExamTopicContentItemHolder> getList() {
        return list;
    }

    public void setList(ArrayList<ExamTopicContentItemHolder> list) {
        this.list = list;
    }
}
