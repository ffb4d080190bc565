/*
 * Extends BaseResult with a list of SignTaskListItem entries held under info.
 */
package com.fenbevex.accountsmodule.javabeen.sign;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class SignTaskListInfo extends BaseResult {

    /**
     * Starts as an empty list, so getInfo returns non-null until setInfo replaces it, possibly
     * with null.
     */
    private ArrayList<SignTaskListItem> info = new ArrayList<>();

    public SignTaskListInfo() {
        super();
    }

    public ArrayList<SignTaskListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<SignTaskListItem> info) {
        this.info = info;
    }
}
