/*
 * Keeps a list of ExamGuideItem entries together with the currentType and currentId strings, and
 * is Serializable so all three can be saved and restored as one object.
 */
package com.fenbevex.answerpracticemodule.javabeen.examinfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 驻留在视图中的数据
 */

public class ExamGuideTabData implements Serializable {


    /**
     * Java serialization of this list fails with NotSerializableException unless every
     * ExamGuideItem in it is serializable too.
     */
    private ArrayList<ExamGuideItem> dataList=new ArrayList<>();


    private String currentType;


    /**
     * Nothing ties currentId to an entry in dataList; the setters are independent, so callers must
     * update them together.
     */
    private String currentId;


    public ArrayList<ExamGuideItem> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<ExamGuideItem> dataList) {
        this.dataList = dataList;
    }

    public String getCurrentType() {
        return currentType;
    }

    public void setCurrentType(String currentType) {
        this.currentType = currentType;
    }

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }
}
