// Stand-in for the Aliyun player SDK's info event (com.aliyun.player.bean.InfoBean; native SDK, not served
// here): its kind and value (for CurrentPosition: the position in ms).
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }
}
