// Stand-in for vivo push's on/off result listener (com.vivo.push.IPushActionListener, not served here).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
