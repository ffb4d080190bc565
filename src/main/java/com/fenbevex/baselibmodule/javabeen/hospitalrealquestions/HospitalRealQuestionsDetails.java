/*
 * A BaseResult response for one hospital exam paper's detail. Its InfoBean groups a need_pay
 * string with three nested objects: the paper as RollInfoBean, the hospital as HosInfoBean and
 * progress as ProgressBean. None of these is created by default, so info and each nested object
 * can be null and callers must check every level before a chain such as
 * getInfo().getProgress().getDone_number().
 */
package com.fenbevex.baselibmodule.javabeen.hospitalrealquestions;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * 医院真题详情
 */
public class HospitalRealQuestionsDetails extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        /**
         * A string marker; the class does not interpret it, so whether payment is needed depends
         * on the text value given.
         */
        private String need_pay;
        private RollInfoBean roll_info;
        private HosInfoBean hos_info;
        private ProgressBean progress;

        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public RollInfoBean getRoll_info() {
            return roll_info;
        }

        public void setRoll_info(RollInfoBean roll_info) {
            this.roll_info = roll_info;
        }

        public HosInfoBean getHos_info() {
            return hos_info;
        }

        public void setHos_info(HosInfoBean hos_info) {
            this.hos_info = hos_info;
        }

        public ProgressBean getProgress() {
            return progress;
        }

        public void setProgress(ProgressBean progress) {
            this.progress = progress;
        }
    }

    /**
     * Paper summary; price and total_topic are strings and must be parsed before use as numbers.
     */
    public static class RollInfoBean implements Serializable {

        private String id;
        private String roll_name;
        private String price;
        private String exam_type;
        private String total_topic;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getExam_type() {
            return exam_type;
        }

        public void setExam_type(String exam_type) {
            this.exam_type = exam_type;
        }

        public String getTotal_topic() {
            return total_topic;
        }

        public void setTotal_topic(String total_topic) {
            this.total_topic = total_topic;
        }
    }

    /**
     * Both counts are strings, so a completion ratio needs parsing: done_number "12" and
     * topic_number "50" give 12 / 50 = 0.24; a topic_number of "0" needs a guard against division
     * by zero, and null or non-numeric text needs handling too.
     */
    public static class ProgressBean implements Serializable {

        private String done_number;
        private String topic_number;

        public String getDone_number() {
            return done_number;
        }

        public void setDone_number(String done_number) {
            this.done_number = done_number;
        }

        public String getTopic_number() {
            return topic_number;
        }

        public void setTopic_number(String topic_number) {
            this.topic_number = topic_number;
        }
    }

    /**
     * Holds only a name and a logo reference; unlike HospitalRealQuestionsListItem, the hospital
     * here is its own object rather than a string field.
     */
    public static class HosInfoBean implements Serializable {

        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
