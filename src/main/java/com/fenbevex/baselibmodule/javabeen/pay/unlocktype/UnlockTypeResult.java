/*
 * Response bean that adds a list of unlock-method keys to the fields inherited from BaseResult.
 */
package com.fenbevex.baselibmodule.javabeen.pay.unlocktype;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 用户可用的解锁方式(如 "acc_points")
 */
public class UnlockTypeResult extends BaseResult {

    /**
     * Starts empty, so a read before setInfo yields an empty list rather than null.
     */
    private ArrayList<String> info = new ArrayList<>();

    public ArrayList<String> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<String> info) {
        this.info = info;
    }
}
