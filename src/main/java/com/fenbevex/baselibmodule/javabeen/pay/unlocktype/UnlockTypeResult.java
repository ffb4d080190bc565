package com.fenbevex.baselibmodule.javabeen.pay.unlocktype;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户可用的解锁方式(如 "acc_points")
 */
public class UnlockTypeResult extends BaseResult {

    private List<String> info = new ArrayList<>();

    public List<String> getInfo() {
        return info;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }
}
