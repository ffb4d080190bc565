/*
 * Carries an ExercisesTabTag list as the info of a BaseResult subclass; the list starts empty, so
 * getInfo gives an empty list rather than null unless setInfo stores null.
 */
package com.fenbevex.baselibmodule.javabeen.exam.topmenu;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class ExercisesTabTagResult extends BaseResult {

    private ArrayList<ExercisesTabTag> info = new ArrayList<>();

    public ArrayList<ExercisesTabTag> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<ExercisesTabTag> info) {
        this.info = info;
    }
}
