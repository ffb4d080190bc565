/*
 * Plain holder for one named setting with two values, bovalue and numvalue.
 */
package com.fenbevex.baselibmodule.javabeen.advertising;

public class AdvertisingSettingInfo {

    private String name;
    private String bovalue;


    /**
     * Both values are kept as Strings, so any parsing to a boolean or number is left to callers.
     */
    private String numvalue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBovalue() {
        return bovalue;
    }

    public void setBovalue(String bovalue) {
        this.bovalue = bovalue;
    }

    public String getNumvalue() {
        return numvalue;
    }

    public void setNumvalue(String numvalue) {
        this.numvalue = numvalue;
    }
}
