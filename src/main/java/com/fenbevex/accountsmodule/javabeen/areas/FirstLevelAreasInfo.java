/*
 * Top-level area entry that adds a list of second-level areas; the list starts empty, so getChild
 * is non-null unless setChild passes null.
 */
package com.fenbevex.accountsmodule.javabeen.areas;

import java.util.ArrayList;

/**
 * 全部地区列表的JAVA Bean - 一级地区
 */

public class FirstLevelAreasInfo extends AreaItemInfo {

    private ArrayList<SecondLevelAreas> child = new ArrayList<>();

    public ArrayList<SecondLevelAreas> getChild() {
        return child;
    }

    public void setChild(ArrayList<SecondLevelAreas> child) {
        this.child = child;
    }
}
