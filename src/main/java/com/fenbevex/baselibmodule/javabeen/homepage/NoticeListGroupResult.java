/*
 * Extends BaseResult and adds a single NoticeListGroupInfo under info, which stays null until
 * setInfo is called.
 */
package com.fenbevex.baselibmodule.javabeen.homepage;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 获取通知列表 根据组id
 */
public class NoticeListGroupResult extends BaseResult {

    private NoticeListGroupInfo info;

    public NoticeListGroupInfo getInfo() {
        return info;
    }

    public void setInfo(NoticeListGroupInfo info) {
        this.info = info;
    }


}
