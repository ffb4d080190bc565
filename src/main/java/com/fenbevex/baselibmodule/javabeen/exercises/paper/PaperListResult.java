/*
 * Wraps a list of PaperListItem entries as the info of a BaseResult subclass.
 */
package com.fenbevex.baselibmodule.javabeen.exercises.paper;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷列表
 */
public class PaperListResult extends BaseResult {
    /**
     * Starts empty, so getInfo returns an empty list rather than null until setInfo replaces it.
     */
    private List<PaperListItem> info = new ArrayList<>();

    public List<PaperListItem> getInfo() {
        return info;
    }

    public void setInfo(List<PaperListItem> info) {
        this.info = info;
    }
}
