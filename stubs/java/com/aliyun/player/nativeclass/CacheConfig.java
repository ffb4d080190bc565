// Stand-in for the Aliyun player SDK's cache settings (com.aliyun.player.nativeclass.CacheConfig; native
// SDK, not served here).
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public long mMaxDurationS;
    public int mMaxSizeMB;
}
