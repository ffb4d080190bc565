/*
 * Extends BaseResult with a list of DepartmentListItem entries held under info.
 */
package com.fenbevex.accountsmodule.javabeen.personalinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class DepartmentListResult extends BaseResult {

    /**
     * Starts as an empty list, so getInfo returns a non-null list until setInfo replaces it,
     * possibly with null.
     */
    private ArrayList<DepartmentListItem> info = new ArrayList<>();

    public DepartmentListResult() {
        super();
    }

    public ArrayList<DepartmentListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<DepartmentListItem> info) {
        this.info = info;
    }
}
