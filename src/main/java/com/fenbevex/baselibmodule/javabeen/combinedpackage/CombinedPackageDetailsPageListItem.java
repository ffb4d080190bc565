/*
 * Describes one entry of a paged list under a combined package: an id, a name, a price string and
 * a nested ProgressBean with done and total counts. Both classes are Serializable and hold only
 * strings or the nested bean, with no parsing or checks.
 */
package com.fenbevex.baselibmodule.javabeen.combinedpackage;

import java.io.Serializable;

/**
 * 组合套餐详情分页列表项
 */
public class CombinedPackageDetailsPageListItem implements Serializable {

    private String id;
    private String name;
    private String price;
    /**
     * Null until setProgress is called; check it before reading the counts.
     */
    private ProgressBean progress;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ProgressBean getProgress() {
        return progress;
    }

    public void setProgress(ProgressBean progress) {
        this.progress = progress;
    }

    public static class ProgressBean implements Serializable {

        /**
         * Both counts arrive as strings and nothing here parses them; a caller showing 3 of 10
         * done must convert "3" and "10" itself.
         */
        private String done_number;
        private String topic_number;

        public String getDone_number() {
            return done_number;
        }

        public void setDone_number(String done_number) {
            this.done_number = done_number;
        }

        public String getTopic_number() {
            return topic_number;
        }

        public void setTopic_number(String topic_number) {
            this.topic_number = topic_number;
        }
    }
}
