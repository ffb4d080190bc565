/*
 * Extends BaseResult with a list of EducationListItem entries held under info.
 */
package com.fenbevex.accountsmodule.javabeen.personalinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class EducationListResult extends BaseResult {
    /**
     * Starts as an empty list, so getInfo returns a non-null list until setInfo replaces it,
     * possibly with null.
     */
    private ArrayList<EducationListItem> info = new ArrayList<>();

    public EducationListResult() {
        super();
    }

    public ArrayList<EducationListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<EducationListItem> info) {
        this.info = info;
    }
}
