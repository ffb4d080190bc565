/*
 * Pairs the wrong-note tag list with the top statistics, so that one result can fill both the
 * statistics view and the tags.
 */
package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.answerpracticemodule.javabeen.errorrecord.WrongNoteTopStatistics;
import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 错题统计和标签返回的数据
 */
public class WrongStatisticsAndTags extends BaseResult {

    /**
     * The field shares its name with its type, so the setter assigns it without this; both fields
     * stay null until they are set.
     */
    private WrongNoteTopTags WrongNoteTopTags;
    private WrongNoteTopStatistics wrongNoteTopStatistics;

    public WrongNoteTopTags getWrongNoteTopTags() {
        return WrongNoteTopTags;
    }

    public void setWrongNoteTopTags(WrongNoteTopTags wrongNoteTopTags) {
        WrongNoteTopTags = wrongNoteTopTags;
    }

    public WrongNoteTopStatistics getWrongNoteTopStatistics() {
        return wrongNoteTopStatistics;
    }

    public void setWrongNoteTopStatistics(WrongNoteTopStatistics wrongNoteTopStatistics) {
        this.wrongNoteTopStatistics = wrongNoteTopStatistics;
    }
}
