/*
 * Exposes a single clickTextBack call to a web page's JavaScript and forwards it to a native
 * callback that the host sets beforehand.
 */
package com.fenbevex.baselibmodule.utils.webview;

import android.webkit.JavascriptInterface;

import java.io.Serializable;

public class WebH5TextInterface implements Serializable {

    private WebAppInterfaceCallback webAppInterfaceCallback;

    public WebAppInterfaceCallback getWebAppInterfaceCallback() {
        return webAppInterfaceCallback;
    }

    public void setWebAppInterfaceCallback(WebAppInterfaceCallback webAppInterfaceCallback) {
        this.webAppInterfaceCallback = webAppInterfaceCallback;
    }

    public interface WebAppInterfaceCallback {

        void clickTextBack();

    }

    @JavascriptInterface
    public void clickTextBack() {
        // Until a callback is set the call does nothing, and any exception the callback throws is
        // printed instead of reaching the script.
        try {

            if (webAppInterfaceCallback != null) {
                webAppInterfaceCallback.clickTextBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
