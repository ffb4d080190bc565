/*
 * Holds the wrong-note tag list as WrongNoteTagItem entries; the list starts empty, so getInfo is
 * non-null unless setInfo receives null.
 */
package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本的切换标签的Java bean
 */
public class WrongNoteMovedTags extends BaseResult {

    private List<WrongNoteTagItem> info = new ArrayList<>();

    public List<WrongNoteTagItem> getInfo() {
        return info;
    }

    public void setInfo(List<WrongNoteTagItem> info) {
        this.info = info;
    }
}
