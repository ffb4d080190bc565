/*
 * Bundles two separately built results, the moved-topic count and the moved-topic tag list, so
 * that one page can show the wrong-note record and the failed-record views together.
 */
package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 错题记录和记录失败页面的数据
 * 错题记录和记录失败页面在一个页面展示
 */
public class WrongNumberAndTags  extends BaseResult {

    /**
     * Both parts stay null until they are set, so readers check each one before use.
     */
    private WrongNoteMovedNumber wrongNoteMovedNumber;
    private WrongNoteMovedTags wrongNoteMovedTags;

    public WrongNoteMovedNumber getWrongNoteMovedNumber() {
        return wrongNoteMovedNumber;
    }

    public void setWrongNoteMovedNumber(WrongNoteMovedNumber wrongNoteMovedNumber) {
        this.wrongNoteMovedNumber = wrongNoteMovedNumber;
    }

    public WrongNoteMovedTags getWrongNoteMovedTags() {
        return wrongNoteMovedTags;
    }

    public void setWrongNoteMovedTags(WrongNoteMovedTags wrongNoteMovedTags) {
        this.wrongNoteMovedTags = wrongNoteMovedTags;
    }
}
