/*
 * Holds the wrong-set switch tags as TrialsMenuBean entries, in the same shape as
 * PracticeSetTopTags; the list starts empty, so getInfo is non-null unless setInfo receives null.
 */
package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本的切换标签的Java bean
 */
public class WrongSetTopTags extends BaseResult {


    private List<TrialsMenuBean> info = new ArrayList<>();

    public List<TrialsMenuBean> getInfo() {
        return info;
    }

    public void setInfo(List<TrialsMenuBean> info) {
        this.info = info;
    }

}
