/*
 * Wraps one ExamContentItem as detail, together with its own ids, times, a path, hit and knowledge
 * strings, and fields prefixed local. Several names, such as ans, sub_ans, id, idx_num and title,
 * also exist on ExamContentItem, but the two sets are separate fields. Setting one here never
 * updates detail, so callers must choose which copy they read.
 */
package com.fenbevex.baselibmodule.javabeen.exam;

public class ExamTopicContentItemHolder {

    private String id;
    private String idx_num;
    private String ans;
    /**
     * Null until setDetail is called. Nothing here copies values between this holder and detail.
     */
    private ExamContentItem detail;
    private String start_time;
    private String end_time;
    private String topic_id;
    private String path;
    /**
     * Defaults to false; only its setter changes it.
     */
    private boolean localCheckedAnswer;
    private String kd_id;
    private String intime;
    private String knowledge_id;
    private String title;
    /**
     * hits is a string like the rest, so any count it holds needs parsing by the caller.
     */
    private String hits;

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getLocalPosition() {
        return localPosition;
    }

    public void setLocalPosition(String localPosition) {
        this.localPosition = localPosition;
    }

    /**
     * localPosition and localAnswer are declared mid-class but behave like the other fields: null
     * until set, with no checks on their contents.
     */
    private String localPosition;
    private String localAnswer;

    public String getLocalAnswer() {
        return localAnswer;
    }

    public void setLocalAnswer(String localAnswer) {
        this.localAnswer = localAnswer;
    }

    public String getSub_ans() {
        return sub_ans;
    }

    public void setSub_ans(String sub_ans) {
        this.sub_ans = sub_ans;
    }

    /**
     * Separate from ans above and from detail's own sub_ans; nothing links the three.
     */
    private String sub_ans;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdx_num() {
        return idx_num;
    }

    public void setIdx_num(String idx_num) {
        this.idx_num = idx_num;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public ExamContentItem getDetail() {
        return detail;
    }

    public void setDetail(ExamContentItem detail) {
        this.detail = detail;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isLocalCheckedAnswer() {
        return localCheckedAnswer;
    }

    public void setLocalCheckedAnswer(boolean localCheckedAnswer) {
        this.localCheckedAnswer = localCheckedAnswer;
    }

    public String getKd_id() {
        return kd_id;
    }

    public void setKd_id(String kd_id) {
        this.kd_id = kd_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getKnowledge_id() {
        return knowledge_id;
    }

    public void setKnowledge_id(String knowledge_id) {
        this.knowledge_id = knowledge_id;
    }
}
