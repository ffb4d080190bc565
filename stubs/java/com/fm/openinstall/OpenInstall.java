// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served here): install attribution and
// wake-up links need the vendor's service; preInit does nothing but return.
package com.fm.openinstall;

import android.content.Context;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void preInit(Context context) {
    }
}
