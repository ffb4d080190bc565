/*
 * Wraps a single status String, null until set, in a Serializable holder with one getter and one
 * setter.
 */
package com.fenbevex.baselibmodule.javabeen.dailypractice;

import java.io.Serializable;

/**
 * 每日一练状态
 */
public class DailyPracticeStatusInfo implements Serializable {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
