// Stand-in for the JPush SDK's tag/alias/mobile-number operation result (cn.jpush.android.api.JPushMessage,
// not served here).
package cn.jpush.android.api;

public class JPushMessage {
    private int sequence;
    private int errorCode;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
