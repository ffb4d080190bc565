/*
 * Payload made of two nested groups: statistics rows for total, yestoday and today, and a config
 * group of RemoveConditionItem entries with a move_num string. The SerializedName annotation shows
 * Gson maps the JSON into it; nothing here links the two groups or checks their values.
 */
package com.fenbevex.answerpracticemodule.javabeen.errorrecord;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WrongNoteTopStatisticsInfo {
    /**
     * The JSON key static is a Java keyword, so the field is named staticX and this annotation
     * maps the key onto it; renaming the field is fine, but removing the annotation breaks the
     * mapping.
     */
    @SerializedName("static")
    private StaticBean staticX;
    private ConfigBean config;

    public StaticBean getStaticX() {
        return staticX;
    }

    public void setStaticX(StaticBean staticX) {
        this.staticX = staticX;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * Static nested class, so it can be created without a WrongNoteTopStatisticsInfo instance;
     * each slot is a DailyStatisticsData and stays null when its key is absent.
     */
    public static class StaticBean {
        private DailyStatisticsData total;
        /**
         * Gson matches the JSON key by this exact field name, so it must stay yestoday unless a
         * SerializedName annotation is added.
         */
        private DailyStatisticsData yestoday;
        private DailyStatisticsData today;

        public DailyStatisticsData getTotal() {
            return total;
        }

        public void setTotal(DailyStatisticsData total) {
            this.total = total;
        }

        public DailyStatisticsData getYestoday() {
            return yestoday;
        }

        public void setYestoday(DailyStatisticsData yestoday) {
            this.yestoday = yestoday;
        }

        public DailyStatisticsData getToday() {
            return today;
        }

        public void setToday(DailyStatisticsData today) {
            this.today = today;
        }
    }

    public static class ConfigBean {
        private RemoveConditionItem user;
        /**
         * move_num is text and is not checked against the size of all.
         */
        private String move_num;
        /**
         * Unlike the list fields in the other result classes, all starts null, not empty, so
         * callers must check it before iterating.
         */
        private ArrayList<RemoveConditionItem> all;

        public RemoveConditionItem getUser() {
            return user;
        }

        public void setUser(RemoveConditionItem user) {
            this.user = user;
        }

        public String getMove_num() {
            return move_num;
        }

        public void setMove_num(String move_num) {
            this.move_num = move_num;
        }

        public ArrayList<RemoveConditionItem> getAll() {
            return all;
        }

        public void setAll(ArrayList<RemoveConditionItem> all) {
            this.all = all;
        }
    }
}
