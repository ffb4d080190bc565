/*
 * Extends BaseResult with a list of SchoolListItem entries held under info.
 */
package com.fenbevex.accountsmodule.javabeen.personalinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class SchoolListResult extends BaseResult {

    /**
     * Starts as an empty list, so getInfo returns non-null until setInfo replaces it, possibly
     * with null.
     */
    private ArrayList<SchoolListItem> info = new ArrayList<>();

    public SchoolListResult() {
        super();
    }

    public ArrayList<SchoolListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<SchoolListItem> info) {
        this.info = info;
    }


}
