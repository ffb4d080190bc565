/*
 * Holds two strings, chapter and section, for a course order entry. Both are null until set, and
 * nothing else is stored or checked.
 */
package com.fenbevex.baselibmodule.javabeen.pay.order;

import java.io.Serializable;

/**
 * 订单-课程
 */
public class OrderItemCourseInfo implements Serializable {

    private String chapter;
    private String section;

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
