/*
 * Groups a status string, three lists of ProvinceInfo, HospitalInfo and EducationInfo, and a
 * single CityInfo into one plain bean. It does not extend BaseResult; SubscribeResult wraps it as
 * its info payload.
 */
package com.fenbevex.baselibmodule.javabeen.emloyment;

import java.util.ArrayList;

public class SubscribeInfo {
    private String user_sub_sta;
    /**
     * The three lists start empty, so their getters return non-null until a setter stores null.
     */
    private ArrayList<ProvinceInfo> city = new ArrayList<>();
    private ArrayList<HospitalInfo> hospital_level = new ArrayList<>();
    private ArrayList<EducationInfo> education = new ArrayList<>();
    /**
     * Unlike the lists, this has no default and is null until setCurrent_city is called.
     */
    private CityInfo current_city;

    public String getUser_sub_sta() {
        return user_sub_sta;
    }

    public void setUser_sub_sta(String user_sub_sta) {
        this.user_sub_sta = user_sub_sta;
    }

    public ArrayList<ProvinceInfo> getCity() {
        return city;
    }

    public void setCity(ArrayList<ProvinceInfo> city) {
        this.city = city;
    }

    public ArrayList<HospitalInfo> getHospital_level() {
        return hospital_level;
    }

    public void setHospital_level(ArrayList<HospitalInfo> hospital_level) {
        this.hospital_level = hospital_level;
    }

    public ArrayList<EducationInfo> getEducation() {
        return education;
    }

    public void setEducation(ArrayList<EducationInfo> education) {
        this.education = education;
    }

    public CityInfo getCurrent_city() {
        return current_city;
    }

    public void setCurrent_city(CityInfo current_city) {
        this.current_city = current_city;
    }
}
