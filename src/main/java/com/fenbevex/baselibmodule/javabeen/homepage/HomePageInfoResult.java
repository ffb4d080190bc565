/*
 * Describes a response that extends BaseResult and adds one nested InfoBean under info. InfoBean
 * gathers study entries, a menu list, a role typed as UserInfoBean, a countdown, group info,
 * exercise info and a value read from the JSON key "53kf". Its list fields start empty. Its object
 * fields stay null until they are set.
 */
package com.fenbevex.baselibmodule.javabeen.homepage;

import com.google.gson.annotations.SerializedName;
import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.common.ExerciseInfoBean;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;
import com.fenbevex.baselibmodule.javabeen.common.UserInfoBean;
import com.fenbevex.baselibmodule.javabeen.groupinfo.GroupInfo;

import java.util.ArrayList;

public class HomePageInfoResult extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * Starts as an empty list, so a new InfoBean returns an empty list here rather than null
         * until setStudy replaces it, and setStudy may replace it with null.
         */
        private ArrayList<HomePageStudy> study = new ArrayList<>();
        @SerializedName("53kf")
        private String kf;
        /**
         * Also starts empty, like study; HomePageResult.InfoBean keeps a list of the same item
         * type under trials_menu instead.
         */
        private ArrayList<TrialsMenuBean> menu = new ArrayList<>();
        private UserInfoBean role;
        private HomePageCountDown countdown;

        public GroupInfo getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfo group_info) {
            this.group_info = group_info;
        }

        /**
         * Declared after its accessors; like role, countdown and exercise, it has no initializer
         * and is null until set.
         */
        private GroupInfo group_info;
        private ExerciseInfoBean exercise;

        /**
         * The accessor names copy the JSON key, not the field name: get_$53kf and set_$53kf read
         * and write kf.
         */
        public String get_$53kf() {
            return kf;
        }

        public void set_$53kf(String kf) {
            this.kf = kf;
        }

        public ArrayList<HomePageStudy> getStudy() {
            return study;
        }

        public void setStudy(ArrayList<HomePageStudy> study) {
            this.study = study;
        }

        public ArrayList<TrialsMenuBean> getMenu() {
            return menu;
        }

        public void setMenu(ArrayList<TrialsMenuBean> menu) {
            this.menu = menu;
        }

        public UserInfoBean getRole() {
            return role;
        }

        public void setRole(UserInfoBean role) {
            this.role = role;
        }

        public HomePageCountDown getCountdown() {
            return countdown;
        }

        public void setCountdown(HomePageCountDown countdown) {
            this.countdown = countdown;
        }

        public ExerciseInfoBean getExercise() {
            return exercise;
        }

        public void setExercise(ExerciseInfoBean exercise) {
            this.exercise = exercise;
        }
    }
}
