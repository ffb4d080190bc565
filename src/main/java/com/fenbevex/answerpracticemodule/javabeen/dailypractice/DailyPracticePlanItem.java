/*
 * Describes one paper a plan can include: id, name and total_topic_number as strings, plus
 * localSelected, which this class never sets itself and which stays null until a caller marks it.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice;

/**
 * 学习计划可选的试卷 - item；localSelected 为本地选中标记（"1" 选中）
 */
public class DailyPracticePlanItem {

    private String id;
    private String name;
    private String total_topic_number;
    private String localSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the count as text; parse it before comparing or summing.
     */
    public String getTotal_topic_number() {
        return total_topic_number;
    }

    public void setTotal_topic_number(String total_topic_number) {
        this.total_topic_number = total_topic_number;
    }

    public String getLocalSelected() {
        return localSelected;
    }

    public void setLocalSelected(String localSelected) {
        this.localSelected = localSelected;
    }
}
