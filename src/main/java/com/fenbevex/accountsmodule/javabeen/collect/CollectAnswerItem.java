/*
 * Plain holder for one collected question. Every value, including the id and the question type, is
 * kept as a String.
 */
package com.fenbevex.accountsmodule.javabeen.collect;

/**
 * 收藏的一道题
 */
public class CollectAnswerItem {

    /**
     * The field names keep snake_case, so a JSON mapper that reflects on fields looks for keys
     * under these exact names. Renaming a field changes that mapping.
     */
    private String topic_id;
    private String show_title;
    private String label;
    private String quest_type;
    /**
     * single_ans and notsure_ans are opaque Strings; nothing in this class parses or checks them.
     */
    private String single_ans;
    private String notsure_ans;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getShow_title() {
        return show_title;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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
}
