// Stand-in for the Umeng share SDK's WeChat mini-program share (com.umeng.socialize.media.UMMin, not
// served here): the fallback web page plus the mini program's page path and original id.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
