/*
 * Holds upgrade-check data: a current version and a download value for each of Android and iOS,
 * plus the user's version. Each field is a String with a plain getter and setter and is null until
 * set.
 */
package com.fenbevex.baselibmodule.javabeen.upgrade;

public class CheckUpgradeInfo {
    /**
     * Version values are kept as text, so ordering them, for example deciding whether one version
     * is newer than another, needs parsing outside this class.
     */
    private String current_version_android;
    private String current_version_ios;
    private String download_android;
    private String download_ios;
    private String user_version;

    public String getUser_version() {
        return user_version;
    }

    public void setUser_version(String user_version) {
        this.user_version = user_version;
    }

    public String getCurrent_version_ios() {
        return current_version_ios;
    }

    public void setCurrent_version_ios(String current_version_ios) {
        this.current_version_ios = current_version_ios;
    }

    public String getCurrent_version_android() {
        return current_version_android;
    }

    public void setCurrent_version_android(String current_version_android) {
        this.current_version_android = current_version_android;
    }

    public String getDownload_android() {
        return download_android;
    }

    public void setDownload_android(String download_android) {
        this.download_android = download_android;
    }

    public String getDownload_ios() {
        return download_ios;
    }

    public void setDownload_ios(String download_ios) {
        this.download_ios = download_ios;
    }
}
