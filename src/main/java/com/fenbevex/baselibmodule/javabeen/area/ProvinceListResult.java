/*
 * Holds a list of ProvinceListItem as the info payload of a BaseResult.
 */
package com.fenbevex.baselibmodule.javabeen.area;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class ProvinceListResult extends BaseResult {

    /**
     * Starts as an empty list, so getInfo is non-null until setInfo stores a different list,
     * possibly null.
     */
    private ArrayList<ProvinceListItem> info = new ArrayList<ProvinceListItem>();

    public ArrayList<ProvinceListItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ProvinceListItem> info) {
        this.info = info;
    }

}
