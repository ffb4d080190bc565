// Stand-in for Xiaomi push's message (com.xiaomi.mipush.sdk.MiPushMessage, not served here): its extras
// (the map the app reads), set by whoever builds it.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private Map<String, String> extra;

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }
}
