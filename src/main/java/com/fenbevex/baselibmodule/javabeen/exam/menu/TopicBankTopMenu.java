/*
 * Wraps a list of TrialsMenuBean entries as the info of a BaseResult subclass.
 */
package com.fenbevex.baselibmodule.javabeen.exam.menu;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;

import java.util.ArrayList;

public class TopicBankTopMenu extends BaseResult {
    /**
     * Package-private and starts empty, so getInfo returns an empty list, not null, until setInfo
     * replaces it.
     */
    ArrayList<TrialsMenuBean> info = new ArrayList<>();

    public ArrayList<TrialsMenuBean> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<TrialsMenuBean> info) {
        this.info = info;
    }
}
