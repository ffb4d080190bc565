/*
 * Holds one city as four Strings. prov_id is stored as given, with no check against any
 * ProvinceInfo, and instances of this class fill ProvinceInfo's children list.
 */
package com.fenbevex.baselibmodule.javabeen.emloyment;

import java.io.Serializable;

/**
 * 城市
 */
public class CityInfo implements Serializable {

    private String id;
    private String name;
    private String prov_id;
    /**
     * selected is text rather than a boolean, so testing it means comparing strings.
     */
    private String selected;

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

    public String getProv_id() {
        return prov_id;
    }

    public void setProv_id(String prov_id) {
        this.prov_id = prov_id;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
