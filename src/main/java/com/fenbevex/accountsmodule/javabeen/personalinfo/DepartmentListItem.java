/*
 * Top-level department entry that owns its list of DepartmentListItemInner children.
 */
package com.fenbevex.accountsmodule.javabeen.personalinfo;

import java.util.ArrayList;

/**
 * 一级科室及其二级科室; selectedLocal 只在本地标记选中
 */
public class DepartmentListItem {

    private String id;
    private String name;
    /**
     * Starts as an empty list, so getChild returns a list rather than null, unless setChild(null)
     * is called or a deserializer writes null.
     */
    private ArrayList<DepartmentListItemInner> child = new ArrayList<>();
    private boolean selectedLocal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<DepartmentListItemInner> getChild() {
        return child;
    }

    public void setChild(ArrayList<DepartmentListItemInner> child) {
        this.child = child;
    }

    public boolean isSelectedLocal() {
        return selectedLocal;
    }

    public void setSelectedLocal(boolean selectedLocal) {
        this.selectedLocal = selectedLocal;
    }
}
