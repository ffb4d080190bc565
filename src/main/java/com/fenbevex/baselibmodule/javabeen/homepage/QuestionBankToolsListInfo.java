/*
 * Holds two lists of the same item type, TrialsMenuBean, one under study and one under tools.
 * Neither list has an initializer, so both getters return null until their setters run.
 */
package com.fenbevex.baselibmodule.javabeen.homepage;

import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;

import java.util.ArrayList;

public class QuestionBankToolsListInfo {
    private ArrayList<TrialsMenuBean> study;
    private ArrayList<TrialsMenuBean> tools;

    public ArrayList<TrialsMenuBean> getStudy() {
        return study;
    }

    public void setStudy(ArrayList<TrialsMenuBean> study) {
        this.study = study;
    }

    public ArrayList<TrialsMenuBean> getTools() {
        return tools;
    }

    public void setTools(ArrayList<TrialsMenuBean> tools) {
        this.tools = tools;
    }
}
