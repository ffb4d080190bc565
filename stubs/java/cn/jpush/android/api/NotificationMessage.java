// Stand-in for the JPush SDK's notification message (cn.jpush.android.api.NotificationMessage, not served
// here): the notification's id, title, text and the extras JSON the app reads, set by whoever builds it.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
