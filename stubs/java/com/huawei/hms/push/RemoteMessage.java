// Stand-in for Huawei HMS push's data message (com.huawei.hms.push.RemoteMessage, not served here): the
// message id and data payload, set by whoever builds it.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String messageId;
    private final String data;

    public RemoteMessage(String messageId, String data) {
        this.messageId = messageId;
        this.data = data;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getData() {
        return data;
    }
}
