/*
 * Describes one menu entry with ids (id, key), display text (name, label, tag), type and
 * child_type strings, and icon strings. It also has a number string, a target page, a string list,
 * a nested jump_extra object, a selected flag and a locally held Drawable. The class only stores
 * values, and any decision based on type or target_page is made by callers reading these fields.
 */
package com.fenbevex.baselibmodule.javabeen.common;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 题库/首页/我的 菜单项
 */
public class TrialsMenuBean implements Serializable {

    private String id;
    private String key;
    private String name;
    private String label;
    private String tag;
    private String type;
    private String child_type;
    private String icon;
    private String small_icon;
    /**
     * number is a string, and nothing here parses it or treats an empty value as zero.
     */
    private String number;
    private String target_page;
    /**
     * Starts empty; setList keeps the given reference and accepts null.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Has no initializer, so getJump_extra() returns null unless it has been set.
     */
    private TrialsMenuExtra jump_extra;
    /**
     * Defaults to false; it is read through isSelected(), and only setSelected(boolean) changes
     * it.
     */
    private boolean isSelected;
    /**
     * Marked transient, so Java serialization skips it and a deserialized copy holds null here;
     * set it again after deserializing if the image is needed.
     */
    private transient Drawable localImageDrawable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChild_type() {
        return child_type;
    }

    public void setChild_type(String child_type) {
        this.child_type = child_type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSmall_icon() {
        return small_icon;
    }

    public void setSmall_icon(String small_icon) {
        this.small_icon = small_icon;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTarget_page() {
        return target_page;
    }

    public void setTarget_page(String target_page) {
        this.target_page = target_page;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public TrialsMenuExtra getJump_extra() {
        return jump_extra;
    }

    public void setJump_extra(TrialsMenuExtra jump_extra) {
        this.jump_extra = jump_extra;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Drawable getLocalImageDrawable() {
        return localImageDrawable;
    }

    public void setLocalImageDrawable(Drawable localImageDrawable) {
        this.localImageDrawable = localImageDrawable;
    }
}
