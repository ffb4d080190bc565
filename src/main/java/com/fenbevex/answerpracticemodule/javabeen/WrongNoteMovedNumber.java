/*
 * Adds a count, wrapped in a nested InfoBean, on top of BaseResult. info is null until set, and
 * total is a string that callers must parse before treating it as a number.
 */
package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 已移除错题的数量
 */
public class WrongNoteMovedNumber extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
