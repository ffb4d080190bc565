// Stand-in for the Umeng share SDK's share settings (com.umeng.socialize.UMShareConfig, not served here).
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
