/*
 * Exposes three methods to page JavaScript: one closes the hosting activity, and the other two
 * store and read back one string under the preference key "js" through ConfigManager.
 */
package com.fenbevex.assistant.main.webview.kf.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class JSAndroid {

    private Activity activity;

    public JSAndroid(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openAndroid(String str) {
        try {
            // The argument is ignored; any call closes the activity.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void writeData(String str) {
        try {
            ConfigManager.getInstance(activity).saveData("js", str);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public String giveInformation(String str) {
        String data = "";
        try {
            // The argument is ignored; the result is the last written value, or an empty string
            // when none exists or the read fails.
            data = ConfigManager.getInstance(activity).getData("js");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

}
