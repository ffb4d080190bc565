// Stand-in for OPPO/HeyTap push's pass-through message (com.heytap.msp.push.mode.DataMessage, not served
// here): its content, set by whoever builds it.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
