/*
 * Wraps the reply to a submitted wrong-question practice answer: BaseResult's fields plus an info
 * object with a single is_move string.
 */
package com.fenbevex.answerpracticemodule.javabeen.record;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 错题练习提交答案的结果；is_move 为 "1" 时做对已移出错题本
 */
public class WrongNoteSavePracticeTopicResult extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * Kept as text, so a check is a string comparison against the marker named in the class
         * comment, and a null value never matches it.
         */
        private String is_move;

        public String getIs_move() {
            return is_move;
        }

        public void setIs_move(String is_move) {
            this.is_move = is_move;
        }
    }
}
