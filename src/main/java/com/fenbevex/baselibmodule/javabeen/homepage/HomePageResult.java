/*
 * Describes a response that extends BaseResult and nests an InfoBean under info. Beside info it
 * holds two flags, showProgressDialog and isPullDown, which have setters of their own and default
 * to false. InfoBean holds user info, an is_sub string, count info, role entries, group info, a
 * countdown, exercise info, a "53kf" value, trials menu entries and job entries. Its three list
 * fields start empty. Its object and string fields start null.
 */
package com.fenbevex.baselibmodule.javabeen.homepage;

import com.google.gson.annotations.SerializedName;
import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.common.CountInfoBean;
import com.fenbevex.baselibmodule.javabeen.common.ExerciseInfoBean;
import com.fenbevex.baselibmodule.javabeen.common.RoleInfoBean;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;
import com.fenbevex.baselibmodule.javabeen.common.UserInfoBean;
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListItem;
import com.fenbevex.baselibmodule.javabeen.groupinfo.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomePageResult extends BaseResult {

    private boolean showProgressDialog;
    /**
     * The field keeps the "is" prefix, but its setter is setPullDown and its getter is isPullDown,
     * following JavaBean boolean naming.
     */
    private boolean isPullDown;

    public boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    private InfoBean info;

    public boolean isPullDown() {
        return isPullDown;
    }

    public void setPullDown(boolean pullDown) {
        isPullDown = pullDown;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Several of these fields are declared after their accessors: exercise_info comes near the end
     * of the class and job_info at the end. Declaration order does not change how they are read or
     * written.
     */
    public static class InfoBean {

        private UserInfoBean user_info;
        /**
         * Kept as a String, not a boolean, so callers compare text and must handle null when the
         * value is missing.
         */
        private String is_sub;
        private CountInfoBean count_info;
        /**
         * Declared as List and initialised to an empty ArrayList, so getRole_info returns an empty
         * list until setRole_info replaces it, possibly with null.
         */
        private List<RoleInfoBean> role_info = new ArrayList<>();
        private GroupInfo group_info;
        private HomePageCountDown countdown;

        public GroupInfo getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfo group_info) {
            this.group_info = group_info;
        }

        public HomePageCountDown getCountdown() {
            return countdown;
        }

        public void setCountdown(HomePageCountDown countdown) {
            this.countdown = countdown;
        }

        /**
         * Maps the JSON key "53kf" to kf, because a Java identifier cannot start with a digit;
         * get_$53kf and set_$53kf access it.
         */
        @SerializedName("53kf")
        private String kf;
        /**
         * Starts empty; the similar list in HomePageInfoResult.InfoBean is read from the key menu,
         * not trials_menu.
         */
        private ArrayList<TrialsMenuBean> trials_menu = new ArrayList<>();

        public String get_$53kf() {
            return kf;
        }

        public void set_$53kf(String kf) {
            this.kf = kf;
        }

        public ExerciseInfoBean getExercise_info() {
            return exercise_info;
        }

        public void setExercise_info(ExerciseInfoBean exercise_info) {
            this.exercise_info = exercise_info;
        }


        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public CountInfoBean getCount_info() {
            return count_info;
        }

        public void setCount_info(CountInfoBean count_info) {
            this.count_info = count_info;
        }

        public String getIs_sub() {
            return is_sub;
        }

        public void setIs_sub(String is_sub) {
            this.is_sub = is_sub;
        }

        public List<RoleInfoBean> getRole_info() {
            return role_info;
        }

        public void setRole_info(List<RoleInfoBean> role_info) {
            this.role_info = role_info;
        }

        /**
         * Has no initializer, so getExercise_info returns null until the field is set.
         */
        private ExerciseInfoBean exercise_info;

        public ArrayList<TrialsMenuBean> getTrials_menu() {
            return trials_menu;
        }

        public void setTrials_menu(ArrayList<TrialsMenuBean> trials_menu) {
            this.trials_menu = trials_menu;
        }

        /**
         * Starts as an empty list of JobListItem, so getJob_info returns an empty list rather than
         * null until setJob_info is called.
         */
        private List<JobListItem> job_info = new ArrayList<>();

        public List<JobListItem> getJob_info() {
            return job_info;
        }

        public void setJob_info(List<JobListItem> job_info) {
            this.job_info = job_info;
        }
    }
}
