/*
 * Holds seven string values named after answer counts, a score, a scale and times, with a getter
 * and setter for each. The fields are also public, so code can bypass the accessors; both paths
 * touch the same storage.
 */
package com.fenbevex.baselibmodule.javabeen.exam;

public class AnswerTopicInfo {

    /**
     * Values such as ave_score or err_ans_num are strings, so arithmetic on them needs parsing
     * that copes with null. Each field holds null until it is set.
     */
    public String ave_score;
    public String de_scale;
    public String err_ans_num;
    public String not_ans_num;
    public String suc_ans_num;
    public String total_ans_num;
    public String exam_times;

    public String getAve_score() {
        return ave_score;
    }

    public void setAve_score(String ave_score) {
        this.ave_score = ave_score;
    }

    public String getDe_scale() {
        return de_scale;
    }

    public void setDe_scale(String de_scale) {
        this.de_scale = de_scale;
    }

    public String getErr_ans_num() {
        return err_ans_num;
    }

    public void setErr_ans_num(String err_ans_num) {
        this.err_ans_num = err_ans_num;
    }

    public String getNot_ans_num() {
        return not_ans_num;
    }

    public void setNot_ans_num(String not_ans_num) {
        this.not_ans_num = not_ans_num;
    }

    public String getSuc_ans_num() {
        return suc_ans_num;
    }

    public void setSuc_ans_num(String suc_ans_num) {
        this.suc_ans_num = suc_ans_num;
    }

    public String getTotal_ans_num() {
        return total_ans_num;
    }

    public void setTotal_ans_num(String total_ans_num) {
        this.total_ans_num = total_ans_num;
    }

    public String getExam_times() {
        return exam_times;
    }

    public void setExam_times(String exam_times) {
        this.exam_times = exam_times;
    }
}
