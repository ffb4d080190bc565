/*
 * Holds one answer option of a question as strings plus two local flags. Every field is null or
 * false until its setter runs, and pid is stored and returned without checks.
 */
package com.fenbevex.answerpracticemodule.javabeen;

/**
 * 试题选项：key 为选项字母，value 为选项内容；answerState 与 multiSelect 为本地作答状态
 */
public class ListOption {

    private String key;
    private String value;
    private String pid;
    private String answerState;
    /**
     * Defaults to false, so an option counts as not multi-select unless setMultiSelect(true) is
     * called.
     */
    private boolean multiSelect;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAnswerState() {
        return answerState;
    }

    public void setAnswerState(String answerState) {
        this.answerState = answerState;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
