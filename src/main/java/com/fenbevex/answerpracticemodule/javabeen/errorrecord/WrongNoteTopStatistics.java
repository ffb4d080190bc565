/*
 * Response wrapper that adds one WrongNoteTopStatisticsInfo to BaseResult; info is null until set.
 */
package com.fenbevex.answerpracticemodule.javabeen.errorrecord;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class WrongNoteTopStatistics extends BaseResult {
    private WrongNoteTopStatisticsInfo info;

    public WrongNoteTopStatisticsInfo getInfo() {
        return info;
    }

    public void setInfo(WrongNoteTopStatisticsInfo info) {
        this.info = info;
    }
}
