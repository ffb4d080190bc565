/*
 * Bundles a sign-in result and a sign task list result into one BaseResult, so both parts travel
 * together as a single object.
 */
package com.fenbevex.accountsmodule.javabeen.sign;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class AllPageSignInfo extends BaseResult {
    /**
     * signInfo 签到的信息
     */
    private SignInfoResult signInfo;
    /**
     * signTaskListInfo签到任务列表的信息
     */
    private SignTaskListInfo signTaskListInfo;

    /**
     * Both parts start null and stay so until their setters run, so a reader should check each
     * before use.
     */
    public SignInfoResult getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfoResult signInfo) {
        this.signInfo = signInfo;
    }

    public SignTaskListInfo getSignTaskListInfo() {
        return signTaskListInfo;
    }

    public void setSignTaskListInfo(SignTaskListInfo signTaskListInfo) {
        this.signTaskListInfo = signTaskListInfo;
    }

}
