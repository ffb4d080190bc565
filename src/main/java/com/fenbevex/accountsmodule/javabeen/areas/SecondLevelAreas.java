/*
 * Second-level area entry holding its child areas as plain AreaItemInfo; the list starts empty and
 * setChild replaces it wholesale.
 */
package com.fenbevex.accountsmodule.javabeen.areas;

import java.util.ArrayList;

/**
 * 全部地区列表的JAVA Bean - 二级地区
 */

public class SecondLevelAreas extends AreaItemInfo {

    private ArrayList<AreaItemInfo> child = new ArrayList<>();

    public ArrayList<AreaItemInfo> getChild() {
        return child;
    }

    public void setChild(ArrayList<AreaItemInfo> child) {
        this.child = child;
    }
}
