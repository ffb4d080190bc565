/*
 * Despite its name, this is a BaseResult response whose info holds a single TopicNoteItem, null
 * until set.
 */
package com.fenbevex.baselibmodule.javabeen.note;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class SingleTopicInfo extends BaseResult {
    private TopicNoteItem info;

    public TopicNoteItem getInfo() {
        return info;
    }

    public void setInfo(TopicNoteItem info) {
        this.info = info;
    }
}
