/*
 * Request body for an update check: an account, a sign string, a timestamp and a nested
 * ViVoCheckUpgradeBase holding the business parameters. The bean only stores values; nothing here
 * derives the sign, it is set from outside.
 */
package com.fenbevex.baselibmodule.javabeen.upgrade;

import java.io.Serializable;

/**
 * vivo应用商店检查更新请求
 */
public class ViVoCheckUpgrade implements Serializable {

    private String account;
    private String sign;
    private ViVoCheckUpgradeBase bizParam;
    /**
     * A primitive long, so it reads 0 rather than null until setTimestamp is called.
     */
    private long timestamp;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public ViVoCheckUpgradeBase getBizParam() {
        return bizParam;
    }

    public void setBizParam(ViVoCheckUpgradeBase bizParam) {
        this.bizParam = bizParam;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
