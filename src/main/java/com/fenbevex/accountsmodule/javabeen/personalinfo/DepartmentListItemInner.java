/*
 * Second-level department entry. Nothing here refers to the parent object, so grouping depends on
 * comparing pid with a DepartmentListItem id as strings.
 */
package com.fenbevex.accountsmodule.javabeen.personalinfo;

/**
 * 二级科室; pid 是所属一级科室的 id, selectedLocal 只在本地标记选中
 */
public class DepartmentListItemInner {

    private String id;
    private String pid;
    private String name;
    /**
     * Defaults to false, so a freshly loaded list starts with nothing selected.
     */
    private boolean selectedLocal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelectedLocal() {
        return selectedLocal;
    }

    public void setSelectedLocal(boolean selectedLocal) {
        this.selectedLocal = selectedLocal;
    }
}
