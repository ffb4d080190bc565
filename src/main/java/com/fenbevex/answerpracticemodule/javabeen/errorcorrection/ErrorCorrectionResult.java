/*
 * Holds one correction record as ten strings: the question's topic_id, topic_title and quest_type,
 * the answers single_ans and notsure_ans, a label and content, status with status_ch, and
 * feedback. It only stores and returns values. Nothing here validates them or links status to
 * status_ch, and every field is null until set.
 */
package com.fenbevex.answerpracticemodule.javabeen.errorcorrection;

/**
 * 纠错记录 - item
 */
public class ErrorCorrectionResult {

    private String topic_id;
    private String topic_title;
    private String quest_type;
    private String single_ans;
    private String notsure_ans;
    private String label;
    private String content;
    /**
     * status and status_ch are set independently, so updating one leaves the other as it was.
     */
    private String status;
    private String status_ch;
    /**
     * feedback stays null until set, so display code must handle a record with no feedback.
     */
    private String feedback;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public String getQuest_type() {
        return quest_type;
    }

    public void setQuest_type(String quest_type) {
        this.quest_type = quest_type;
    }

    public String getSingle_ans() {
        return single_ans;
    }

    public void setSingle_ans(String single_ans) {
        this.single_ans = single_ans;
    }

    public String getNotsure_ans() {
        return notsure_ans;
    }

    public void setNotsure_ans(String notsure_ans) {
        this.notsure_ans = notsure_ans;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_ch() {
        return status_ch;
    }

    public void setStatus_ch(String status_ch) {
        this.status_ch = status_ch;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
