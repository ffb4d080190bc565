/*
 * Holds one sort option as a title, a value and a selected flag, and is Serializable, so it can be
 * written and read back with Java serialization.
 */
package com.fenbevex.baselibmodule.javabeen.emloyment;

import java.io.Serializable;

/**
 * 排序方式
 */
public class SortInfo implements Serializable {

    private String title;
    private String value;
    /**
     * A primitive, so it reads false when never set and is never null.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
