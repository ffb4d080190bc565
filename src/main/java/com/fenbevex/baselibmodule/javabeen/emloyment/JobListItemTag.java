/*
 * Holds one tag's text, color and background as Strings, with no parsing of the color values,
 * which are kept exactly as given for the caller to interpret.
 */
package com.fenbevex.baselibmodule.javabeen.emloyment;

import java.io.Serializable;

/**
 * 岗位标签
 */
public class JobListItemTag implements Serializable {

    private String text;
    private String color;
    private String background;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
