/*
 * Describes one job entry as nine Strings plus a list of JobListItemTag values, all with plain
 * getters and setters that store exactly what they receive. end_time_ch, end_time_status and
 * is_today are separate fields with no link kept between them, so changing one leaves the others
 * as they were.
 */
package com.fenbevex.baselibmodule.javabeen.emloyment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 岗位信息
 */
public class JobListItem implements Serializable {

    private String id;
    private String work_post;
    private String work_hospital;
    private String work_address;
    private String work_date;
    private String logo;
    private String end_time_ch;
    private String end_time_status;
    private String is_today;
    /**
     * Starts as an empty list, so a new item with no tags can be looped over directly. getTags
     * returns the live list, and setTags can put null back. JobListItemTag is Serializable, which
     * the item needs for Java serialization to succeed.
     */
    private ArrayList<JobListItemTag> tags = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWork_post() {
        return work_post;
    }

    public void setWork_post(String work_post) {
        this.work_post = work_post;
    }

    public String getWork_hospital() {
        return work_hospital;
    }

    public void setWork_hospital(String work_hospital) {
        this.work_hospital = work_hospital;
    }

    public String getWork_address() {
        return work_address;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getEnd_time_ch() {
        return end_time_ch;
    }

    public void setEnd_time_ch(String end_time_ch) {
        this.end_time_ch = end_time_ch;
    }

    public String getEnd_time_status() {
        return end_time_status;
    }

    public void setEnd_time_status(String end_time_status) {
        this.end_time_status = end_time_status;
    }

    public String getIs_today() {
        return is_today;
    }

    public void setIs_today(String is_today) {
        this.is_today = is_today;
    }

    public ArrayList<JobListItemTag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<JobListItemTag> tags) {
        this.tags = tags;
    }
}
