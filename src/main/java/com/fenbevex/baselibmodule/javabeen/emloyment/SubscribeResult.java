/*
 * Adds a single SubscribeInfo payload to BaseResult. It stays null until setInfo is called, so
 * readers must check it first.
 */
package com.fenbevex.baselibmodule.javabeen.emloyment;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class SubscribeResult extends BaseResult {
    private SubscribeInfo info;

    public SubscribeInfo getInfo() {
        return info;
    }

    public void setInfo(SubscribeInfo info) {
        this.info = info;
    }

}
