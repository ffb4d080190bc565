/*
 * Holds one province with its cities and takes part in the indexable list through IndexableEntity,
 * whose key it reads from initial. Two booleans, localSelected and showInitial, default to false
 * and are kept apart from the String values.
 */
package com.fenbevex.baselibmodule.javabeen.emloyment;

import com.fenbevex.baselibmodule.widget.indexablerv.IndexableEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省份及其城市, 按首字母 initial 分组
 */
public class ProvinceInfo implements IndexableEntity, Serializable {

    private String id;
    private String name;
    private String initial;
    /**
     * sub_count is a String with no link to children.size(), so the two can differ.
     */
    private String sub_count;
    /**
     * Starts empty. getChildren hands out this same list, so adding cities through it changes the
     * province, and setChildren replaces the reference.
     */
    private ArrayList<CityInfo> children = new ArrayList<>();
    private boolean localSelected;
    private boolean showInitial;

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

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getSub_count() {
        return sub_count;
    }

    public void setSub_count(String sub_count) {
        this.sub_count = sub_count;
    }

    public ArrayList<CityInfo> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CityInfo> children) {
        this.children = children;
    }

    public boolean isLocalSelected() {
        return localSelected;
    }

    public void setLocalSelected(boolean localSelected) {
        this.localSelected = localSelected;
    }

    public boolean isShowInitial() {
        return showInitial;
    }

    // the Kotlin city popup reads and writes both as the properties localSelected and showInitial
    public boolean getLocalSelected() {
        // Returns the same field as isLocalSelected, and getShowInitial likewise mirrors
        // isShowInitial, so each flag has two read paths over one value.
        return localSelected;
    }

    public boolean getShowInitial() {
        return showInitial;
    }

    public void setShowInitial(boolean showInitial) {
        this.showInitial = showInitial;
    }

    @Override
    public String getFieldIndexBy() {
        // The key is always initial, so two provinces whose initial is 'H' return the same key.
        return initial;
    }

    /**
     * Both interface setters have empty bodies, so a value passed in is dropped and
     * getFieldIndexBy keeps returning initial. The key changes only through setInitial.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
