// Stand-in for vivo push's notification message (com.vivo.push.model.UPSNotificationMessage, not served
// here): the skip content (the payload the app reads), set by whoever builds it.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String skipContent;

    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }
}
