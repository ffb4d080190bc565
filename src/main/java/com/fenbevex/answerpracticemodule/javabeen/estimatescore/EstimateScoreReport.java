/*
 * Carries the BaseResult fields plus an optional InfoBean of three string totals; info is null
 * until set, so readers must check it before calling its getters.
 */
package com.fenbevex.answerpracticemodule.javabeen.estimatescore;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 预估分测试报告
 */
public class EstimateScoreReport extends BaseResult {


    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static, so it can be created without an EstimateScoreReport instance, and not Serializable,
     * unlike EstimateScoreListItem in the same package.
     */
    public static class InfoBean {

        private String total_topic;

        private String ans_num;

        private String total_score;


        public String getTotal_topic() {
            return total_topic;
        }

        public void setTotal_topic(String total_topic) {
            this.total_topic = total_topic;
        }

        public String getAns_num() {
            return ans_num;
        }

        public void setAns_num(String ans_num) {
            this.ans_num = ans_num;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }
    }
}
