/*
 * Subclasses ExamContentItem and adds the fields that ExamTopicContentItemHolder keeps beside its
 * detail, so one object carries both the question data and these extras. Inherited members such as
 * id, title, sub_ans and getStem work as in the parent; only the fields declared here are new.
 * ExamTopicContentInfoExperience keeps a list of these.
 */
package com.fenbevex.baselibmodule.javabeen.exam;

public class ExamTopicContentItemHolderExperience extends ExamContentItem {

    private String path;
    /**
     * Defaults to false, unlike the string fields here, which start null.
     */
    private boolean localCheckedAnswer;
    private String kd_id;
    private String localPosition;
    private String localAnswer;
    private String start_time;

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    /**
     * intime, end_time, hits and knowledge_id are declared after their accessors; placement has no
     * effect in Java.
     */
    private String intime;

    public String getLocalPosition() {
        return localPosition;
    }

    public void setLocalPosition(String localPosition) {
        this.localPosition = localPosition;
    }

    public String getLocalAnswer() {
        return localAnswer;
    }

    public void setLocalAnswer(String localAnswer) {
        this.localAnswer = localAnswer;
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

    private String end_time;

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

    private String hits;
    private String knowledge_id;

}
