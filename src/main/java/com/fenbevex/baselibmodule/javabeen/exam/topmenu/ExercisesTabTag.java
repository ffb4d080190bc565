/*
 * One tab tag carrying an id, display name, label, a type and child_type pair, and an icon
 * reference, all as strings. Being Serializable without a declared serialVersionUID, any change to
 * its fields alters its serialized form.
 */
package com.fenbevex.baselibmodule.javabeen.exam.topmenu;

import java.io.Serializable;

/**
 * 题库顶部标签
 */
public class ExercisesTabTag implements Serializable {

    private String id;
    private String name;
    private String label;
    /**
     * type and child_type are free strings; nothing in this class limits them to a known set of
     * values.
     */
    private String type;
    private String child_type;
    private String small_icon;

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public String getSmall_icon() {
        return small_icon;
    }

    public void setSmall_icon(String small_icon) {
        this.small_icon = small_icon;
    }
}
