/*
 * Pairs one GroupInfo with a list of notices, and reuses NoticeListResult.InfoBean as the item
 * type for each notice. Neither field has an initializer, so getNotice returns null until
 * setNotice is called.
 */
package com.fenbevex.baselibmodule.javabeen.homepage;

import com.fenbevex.baselibmodule.javabeen.groupinfo.GroupInfo;

import java.util.List;

public class NoticeListGroupInfo {

    private GroupInfo group;
    private List<NoticeListResult.InfoBean> notice;

    public GroupInfo getGroup() {
        return group;
    }

    public void setGroup(GroupInfo group) {
        this.group = group;
    }

    public List<NoticeListResult.InfoBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeListResult.InfoBean> notice) {
        this.notice = notice;
    }
}
