/*
 * Holds the switch tags for topic-specific practice as a list of TrialsMenuBean entries on top of
 * BaseResult.
 */
package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项刷题的切换标签的Java bean
 */
public class PracticeSetTopTags extends BaseResult {

    private List<TrialsMenuBean> info = new ArrayList<>();

    public List<TrialsMenuBean> getInfo() {
        return info;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getInfo.
     */
    public void setInfo(List<TrialsMenuBean> info) {
        this.info = info;
    }

}
