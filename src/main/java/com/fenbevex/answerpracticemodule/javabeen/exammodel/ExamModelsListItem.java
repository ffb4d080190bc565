/*
 * Describes one answering-mode choice with a key, a name and a description, plus a checked flag
 * the app sets itself.
 */
package com.fenbevex.answerpracticemodule.javabeen.exammodel;

/**
 * 做题模式 - item（考试、练习、速记、记忆）；checked 为本地选中状态
 */
public class ExamModelsListItem {

    private String key;
    private String name;
    private String desc;
    /**
     * A primitive boolean, so it starts false and can never be null; any one-selected-at-a-time
     * rule among modes has to be kept by the code that calls setChecked.
     */
    private boolean checked;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
