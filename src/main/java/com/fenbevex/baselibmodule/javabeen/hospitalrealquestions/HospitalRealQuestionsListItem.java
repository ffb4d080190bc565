/*
 * One entry in a list of hospital exam papers: id, paper name, hospital name, logo, price and an
 * unlocked marker, all strings. The hospital is flattened into one string here, while the detail
 * response nests it in its own object.
 */
package com.fenbevex.baselibmodule.javabeen.hospitalrealquestions;

import java.io.Serializable;

/**
 * 医院真题
 */
public class HospitalRealQuestionsListItem implements Serializable {

    private String id;
    private String roll_name;
    private String hospital;
    private String logo;
    private String price;
    /**
     * A string, not a boolean; the class does no check on its value.
     */
    private String unlocked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoll_name() {
        return roll_name;
    }

    public void setRoll_name(String roll_name) {
        this.roll_name = roll_name;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnlocked() {
        return unlocked;
    }

    public void setUnlocked(String unlocked) {
        this.unlocked = unlocked;
    }
}
