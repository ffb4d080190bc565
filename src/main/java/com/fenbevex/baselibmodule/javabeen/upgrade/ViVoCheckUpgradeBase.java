/*
 * Business parameters nested in ViVoCheckUpgrade as bizParam: package name, Android version and
 * device model, each stored as a string. Nothing is filled in automatically, so all three are null
 * until set.
 */
package com.fenbevex.baselibmodule.javabeen.upgrade;

import java.io.Serializable;

/**
 * vivo检查更新的业务参数
 */
public class ViVoCheckUpgradeBase implements Serializable {

    private String packageName;
    private String androidVersion;
    private String model;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
