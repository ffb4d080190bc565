/*
 * Models the exercises home response as one info object that groups the user's profile, answer
 * counts, roles and two menu lists. The outer class holds only info beside what BaseResult
 * carries, and the nested InfoBean holds the five parts. Field names use the same underscore keys
 * as the sample payload above info, so renaming a field breaks that match.
 */
package com.fenbevex.baselibmodule.javabeen.exercises;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.common.CountInfoBean;
import com.fenbevex.baselibmodule.javabeen.common.RoleInfoBean;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;
import com.fenbevex.baselibmodule.javabeen.common.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ExercisesHomeResult extends BaseResult {


    /**
     * info : {"user_info":{"uid":"14","username":"",
     *          "nickname":"","avatar":"","sex":"1",
     *          "grade":"0","user_level":"0","svip":"-1",
     *          "is_teacher":"-1","is_bind_computer":"0","role":""},
     *      "count_info":{"unansweredCount":"0","answeredCount":"168","wrongCount":"0","favCount":"0","noteCount":"4"},
     *      "role_info":[{"role_id":"2","name":"助理医师","type":"1"},{"role_id":"3","name":"执业医师","type":"1"}],
     *      "done_menu":[{"id":"9","name":"执业护士","type":"1","can_submit_paper":"0"}],
     *      "trials_menu":[{"id":"5","name":"必修科目","type":"1","can_submit_paper":"0"},{"id":"6","name":"选修科目","type":"1","can_submit_paper":"0"},{"id":"7","name":"历年真题","type":"1","can_submit_paper":"0"},{"id":"8","name":"精编模拟试卷","type":"1","can_submit_paper":"0"}]}
     */
    private InfoBean info;

    /**
     * Returns null until setInfo runs; unlike the lists inside InfoBean, info has no default
     * value.
     */
    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * user_info and count_info have no default and stay null until their setters run.
         */
        private UserInfoBean user_info;
        private CountInfoBean count_info;
        /**
         * The three lists start as empty ArrayLists, so their getters return an empty list, not
         * null, until a setter replaces it.
         */
        private List<RoleInfoBean> role_info = new ArrayList<>();
        /**
         * done_menu and trials_menu share the TrialsMenuBean type. In the sample payload,
         * done_menu has one entry and trials_menu has four, each with id, name, type and
         * can_submit_paper.
         */
        private List<TrialsMenuBean> done_menu = new ArrayList<>();
        private List<TrialsMenuBean> trials_menu = new ArrayList<>();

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

        public List<RoleInfoBean> getRole_info() {
            return role_info;
        }

        public void setRole_info(List<RoleInfoBean> role_info) {
            this.role_info = role_info;
        }

        public List<TrialsMenuBean> getDone_menu() {
            return done_menu;
        }

        public void setDone_menu(List<TrialsMenuBean> done_menu) {
            this.done_menu = done_menu;
        }

        public List<TrialsMenuBean> getTrials_menu() {
            return trials_menu;
        }

        public void setTrials_menu(List<TrialsMenuBean> trials_menu) {
            this.trials_menu = trials_menu;
        }


    }
}
