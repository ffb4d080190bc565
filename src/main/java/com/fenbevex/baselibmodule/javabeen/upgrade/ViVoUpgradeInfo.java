/*
 * Version data for an app as two strings, versionCode and versionName, so comparing codes
 * numerically needs parsing first: as text "10" sorts before "9".
 */
package com.fenbevex.baselibmodule.javabeen.upgrade;

import java.io.Serializable;

/**
 * vivo应用商店版本信息
 */
public class ViVoUpgradeInfo implements Serializable {

    private String versionCode;
    private String versionName;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
