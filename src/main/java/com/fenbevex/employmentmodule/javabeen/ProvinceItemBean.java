/*
 * Plain holder for one province entry in an indexable list: id, name, sub-count text, initial
 * letter, selection state and a list of child city items. As an IndexableEntity it reports its
 * initial as the index field. The two index setters do nothing, so the index value comes only from
 * setInitial.
 */
package com.fenbevex.employmentmodule.javabeen;

import com.fenbevex.baselibmodule.widget.indexablerv.IndexableEntity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceItemBean implements IndexableEntity {

    private String id;//省ID
    private String            name;   //省份名称
    /**
     * Kept as text; callers must parse it themselves before using it as a number.
     */
    private String            sub_count;
    private String            initial;
    private boolean           isSelected;
    private int               selectedCount;//省份下面已经选中的城市个数
    private boolean           showInitial;
    /**
     * Starts as an empty list so getChildren is non-null until setChildren replaces it, possibly
     * with null.
     */
    private List<CityItemBean> children = new ArrayList<>();

    /**
     * Ignores the value, so the index field can change only through setInitial.
     */
    @Override
    public void setFieldIndexBy(String indexField) {

    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {

    }

    @Override
    public String getFieldIndexBy() {
        return initial;
    }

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

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this flag; selectedCount and the children's state are not updated to match.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public boolean isShowInitial() {
        return showInitial;
    }

    public void setShowInitial(boolean showInitial) {
        this.showInitial = showInitial;
    }

    public String getSub_count() {
        return sub_count;
    }

    public void setSub_count(String sub_count) {
        this.sub_count = sub_count;
    }

    public List<CityItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityItemBean> children) {
        this.children = children;
    }
}
