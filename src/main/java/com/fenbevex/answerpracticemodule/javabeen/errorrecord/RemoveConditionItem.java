/*
 * Pairs a key and a value as strings for one removal condition; both are null until set and are
 * stored without checks.
 */
package com.fenbevex.answerpracticemodule.javabeen.errorrecord;

/**
 * 错题移除条件 - item
 */
public class RemoveConditionItem {

    private String key;
    private String value;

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
}
