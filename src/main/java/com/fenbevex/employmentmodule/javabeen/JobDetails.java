/*
 * Carries a job's details in one nested InfoBean on top of what BaseResult holds: the job's text
 * fields, its tags and its attachments. Every field is a plain String or list with a getter and a
 * setter and no checks, so empty or missing values pass through unchanged.
 */
package com.fenbevex.employmentmodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListItemTag;

import java.util.ArrayList;
import java.util.List;

/**
 * A job's details; is_collection is "1" when the user collected it, "2" when not.
 */
public class JobDetails extends BaseResult {

    /**
     * Stays null until setInfo is called, so readers must check it.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested class, so it can be created without a JobDetails instance.
     */
    public static class InfoBean {

        /**
         * All text fields start null; none is parsed or validated here, so a missing value reaches
         * callers as null.
         */
        private String work_post;
        private String work_name;
        private String work_hospital;
        private String work_address;
        private String work_number;
        private String education;
        private String phone;
        private String email;
        private String work_date;
        private String logo;
        private String work_url;
        private String is_collection;
        /**
         * Starts as an empty list, so getTags returns non-null unless setTags is given null.
         */
        private List<JobListItemTag> tags = new ArrayList<>();
        /**
         * Same rule as tags: empty by default, null only if set that way.
         */
        private List<AttachmentInfo> annex = new ArrayList<>();

        public String getWork_post() {
            return work_post;
        }

        public void setWork_post(String work_post) {
            this.work_post = work_post;
        }

        public String getWork_name() {
            return work_name;
        }

        public void setWork_name(String work_name) {
            this.work_name = work_name;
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

        public String getWork_number() {
            return work_number;
        }

        public void setWork_number(String work_number) {
            this.work_number = work_number;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public String getWork_url() {
            return work_url;
        }

        public void setWork_url(String work_url) {
            this.work_url = work_url;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        /**
         * Returns the live list, so adding to it changes this bean.
         */
        public List<JobListItemTag> getTags() {
            return tags;
        }

        /**
         * Stores the caller's list itself, so the caller's later changes show here.
         */
        public void setTags(List<JobListItemTag> tags) {
            this.tags = tags;
        }

        /**
         * Live list, as with getTags: changes made through it stay in the bean.
         */
        public List<AttachmentInfo> getAnnex() {
            return annex;
        }

        /**
         * Keeps the given reference; passing null makes getAnnex return null.
         */
        public void setAnnex(List<AttachmentInfo> annex) {
            this.annex = annex;
        }
    }
}
