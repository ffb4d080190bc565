/*
 * Response wrapper for the whole area tree: a BaseResult whose info list holds first-level areas,
 * which nest second-level ones and then plain entries.
 */
package com.fenbevex.accountsmodule.javabeen.areas;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 全部地区列表的JAVA Bean
 */

public class WholeAreasInfo extends BaseResult {

    private ArrayList<FirstLevelAreasInfo> info = new ArrayList<>();

    public ArrayList<FirstLevelAreasInfo> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<FirstLevelAreasInfo> info) {
        this.info = info;
    }
}
