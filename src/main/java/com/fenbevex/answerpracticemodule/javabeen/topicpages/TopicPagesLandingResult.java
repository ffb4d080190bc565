/*
 * Response bean that adds one TopicPagesLandingInfo payload, read and written through its getter
 * and setter, to BaseResult.
 */
package com.fenbevex.answerpracticemodule.javabeen.topicpages;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class TopicPagesLandingResult extends BaseResult {

    private TopicPagesLandingInfo info;

    public TopicPagesLandingInfo getInfo() {
        return info;
    }

    public void setInfo(TopicPagesLandingInfo info) {
        this.info = info;
    }
}
