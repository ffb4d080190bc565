/*
 * Lets a web page call native code: a page script calls backWechatH5Title, and the title is passed
 * to the callback the host registered through setWebAppInterfaceCallback.
 */
package com.fenbevex.baselibmodule.pay.h5;

import android.webkit.JavascriptInterface;

import java.io.Serializable;

/**
 * JS原生互调
 */
public class PayWebInterface implements Serializable {

    public WebAppInterfaceCallback getWebAppInterfaceCallback() {
        return webAppInterfaceCallback;
    }

    public void setWebAppInterfaceCallback(WebAppInterfaceCallback webAppInterfaceCallback) {
        this.webAppInterfaceCallback = webAppInterfaceCallback;
    }

    private WebAppInterfaceCallback webAppInterfaceCallback;

    @JavascriptInterface
    public void backWechatH5Title(String title) {
        // The callback is null until the host sets one, and in that case the call does nothing;
        // any exception it throws is caught and printed, so it never returns to the page's script.
        try {
            if (webAppInterfaceCallback != null) {
                webAppInterfaceCallback.backWechatH5Title(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Js 回调接口
     */
    public interface WebAppInterfaceCallback {

        void backWechatH5Title(String title);
    }
}
