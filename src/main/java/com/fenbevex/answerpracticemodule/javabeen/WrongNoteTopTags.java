/*
 * Holds the tag list used by both the statistics view and the tag list, using WrongNoteTagItem,
 * the same item type as WrongNoteMovedTags.
 */
package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本的切换标签的Java bean,统计view使用
 * TopTags 和列表使用的
 */
public class WrongNoteTopTags extends BaseResult {

    private List<WrongNoteTagItem> info = new ArrayList<>();

    public List<WrongNoteTagItem> getInfo() {
        return info;
    }

    public void setInfo(List<WrongNoteTagItem> info) {
        this.info = info;
    }
}
