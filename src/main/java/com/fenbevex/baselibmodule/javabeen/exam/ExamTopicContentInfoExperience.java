/*
 * Carries two count strings and a list of ExamTopicContentItemHolderExperience entries.
 * ExamTopicContentResultExperience holds it as its info payload.
 */
package com.fenbevex.baselibmodule.javabeen.exam;

import java.util.ArrayList;

public class ExamTopicContentInfoExperience {
    private String total_num;
    private String tastexam_num;
    /**
     * Starts empty, so getList is non-null unless setList stored null. The setter keeps the given
     * list, not a copy.
     */
    private ArrayList<ExamTopicContentItemHolderExperience> list = new ArrayList<>();

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTastexam_num() {
        return tastexam_num;
    }

    public void setTastexam_num(String tastexam_num) {
        this.tastexam_num = tastexam_num;
    }

    public ArrayList<ExamTopicContentItemHolderExperience> getList() {
        return list;
    }

    public void setList(ArrayList<ExamTopicContentItemHolderExperience> list) {
        this.list = list;
    }
}
