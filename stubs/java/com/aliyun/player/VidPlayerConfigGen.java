// Stand-in for the Aliyun player SDK's VOD play settings (com.aliyun.player.VidPlayerConfigGen; native SDK,
// not served here): the trial (preview) length in seconds.
package com.aliyun.player;

public class VidPlayerConfigGen {
    private int previewTime;

    public void setPreviewTime(int seconds) {
        previewTime = seconds;
    }

    public int getPreviewTime() {
        return previewTime;
    }
}
