/*
 * Extends BaseResult with a list of HospitalListItem entries held under info.
 */
package com.fenbevex.accountsmodule.javabeen.personalinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class HospitalListResult extends BaseResult {
    /**
     * Starts as an empty list, so getInfo returns non-null until setInfo replaces it, possibly
     * with null.
     */
    private ArrayList<HospitalListItem> info = new ArrayList<>();

    public HospitalListResult() {
        super();
    }

    public ArrayList<HospitalListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<HospitalListItem> info) {
        this.info = info;
    }
}
