/*
 * Holds the reply for one group of estimate-score entries: the BaseResult fields it inherits plus
 * an info object with group_name, lable, wait_ans_words and a list of EstimateScoreListItem rows.
 * Every field is filled and read through plain getters and setters.
 */
package com.fenbevex.answerpracticemodule.javabeen.estimatescore;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import java.util.ArrayList;

/**
 * 估分：分组下的估分列表
 */
public class EstimateScoreList extends BaseResult {

    /**
     * Null until setInfo is called, and nothing here creates it, so readers must check it before
     * touching the group.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String group_name;
        private String lable;
        private String wait_ans_words;
        /**
         * No empty list is created here, so an absent list reads as null rather than as zero
         * items.
         */
        private ArrayList<EstimateScoreListItem> list;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getWait_ans_words() {
            return wait_ans_words;
        }

        public void setWait_ans_words(String wait_ans_words) {
            this.wait_ans_words = wait_ans_words;
        }

        public ArrayList<EstimateScoreListItem> getList() {
            return list;
        }

        public void setList(ArrayList<EstimateScoreListItem> list) {
            this.list = list;
        }
    }
}
