// Stand-in for the Aliyun player SDK's factory (com.aliyun.player.AliPlayerFactory; native SDK, not served
// here): creates the decoder-less AliPlayer stand-in.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
