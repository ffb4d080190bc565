/*
 * Holds a daily practice plan as one InfoBean with an overall count string and a list of plan
 * items. The sample shows all_number 70 with an empty list, so the count need not equal the list
 * size.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class DailyPracticePlanList extends BaseResult {


    /**
     * list : []
     * all_number : 70
     */

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String all_number;
        /**
         * Starts empty, so getList is non-null unless setList receives null.
         */
        private ArrayList<DailyPracticePlanItem> list = new ArrayList<>();

        public String getAll_number() {
            return all_number;
        }

        public void setAll_number(String all_number) {
            this.all_number = all_number;
        }

        public ArrayList<DailyPracticePlanItem> getList() {
            return list;
        }

        public void setList(ArrayList<DailyPracticePlanItem> list) {
            this.list = list;
        }

    }
}
