/*
 * Plain holder for three String values, name, icon and tag, each null until its setter runs. It
 * has no behavior of its own, and being Serializable lets it be passed whole.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall;

import java.io.Serializable;

/**
 * 积分商城入口
 */
public class CreditsMallHeaderItem implements Serializable {

    private String name;
    private String icon;
    private String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
