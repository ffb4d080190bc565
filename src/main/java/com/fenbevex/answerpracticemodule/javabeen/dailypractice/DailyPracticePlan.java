/*
 * Extends BaseResult with an InfoBean that groups three parts: the chosen papers as ChooseRollBean
 * id and name pairs, reminder settings in RemindInfoBean, and title text with year and day in
 * TitleInfoBean. All leaf values are strings and every reference starts null. A reader must
 * therefore null-check each level, for example before calling
 * getInfo().getRemind_info().getRemind_time().
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import java.util.ArrayList;

/**
 * 每日一练：学习计划（已选试卷、提醒时间、考试倒计时）
 */
public class DailyPracticePlan extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * Has no initializer, unlike the list fields in DailyPracticeReport, so getChoose_roll
         * returns null until setChoose_roll runs.
         */
        private ArrayList<ChooseRollBean> choose_roll;
        private RemindInfoBean remind_info;
        private TitleInfoBean title_info;

        public ArrayList<ChooseRollBean> getChoose_roll() {
            return choose_roll;
        }

        /**
         * Stores the given list itself, so later changes the caller makes to that list show
         * through getChoose_roll.
         */
        public void setChoose_roll(ArrayList<ChooseRollBean> choose_roll) {
            this.choose_roll = choose_roll;
        }

        public RemindInfoBean getRemind_info() {
            return remind_info;
        }

        public void setRemind_info(RemindInfoBean remind_info) {
            this.remind_info = remind_info;
        }

        public TitleInfoBean getTitle_info() {
            return title_info;
        }

        public void setTitle_info(TitleInfoBean title_info) {
            this.title_info = title_info;
        }

        public static class ChooseRollBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class RemindInfoBean {
            private String remind_time;
            /**
             * A string flag that the bean stores as given, without checking its value.
             */
            private String remind_yes;

            public String getRemind_time() {
                return remind_time;
            }

            public void setRemind_time(String remind_time) {
                this.remind_time = remind_time;
            }

            public String getRemind_yes() {
                return remind_yes;
            }

            public void setRemind_yes(String remind_yes) {
                this.remind_yes = remind_yes;
            }
        }

        public static class TitleInfoBean {
            private String text;
            /**
             * year and day are strings, so any arithmetic on them needs parsing by the caller.
             */
            private String year;
            private String day;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }
    }
}
