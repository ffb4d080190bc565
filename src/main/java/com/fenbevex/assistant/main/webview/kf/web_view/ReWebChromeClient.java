/*
 * Routes a WebView's page events to the one WebChromeClientCallBack given at construction. It
 * forwards file-chooser requests from both the single-Uri and the Uri-array entry points, and
 * JavaScript alerts. Progress changes and confirm dialogs get the default WebChromeClient
 * behaviour.
 */
package com.fenbevex.assistant.main.webview.kf.web_view;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ReWebChromeClient extends WebChromeClient {

    /**
     * Receives every forwarded event. The constructor stores it without a null check, so a null
     * here makes each forwarding method throw.
     */
    private final WebChromeClientCallBack mWebChromeClientCallBack;

    public ReWebChromeClient(WebChromeClientCallBack webChromeClientCallBack) {
        mWebChromeClientCallBack = webChromeClientCallBack;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

    }

    // 旧版 WebView 的文件选择入口
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        mWebChromeClientCallBack.openFileChooserCallBack(uploadMsg,acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        // An empty accept type is passed when the page gives none.
        mWebChromeClientCallBack.openFileChooserCallBack(uploadMsg,"");
    }

    /**
     * The capture argument is not passed on; only the callback and the accept type reach the
     * handler.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mWebChromeClientCallBack.openFileChooserCallBack(uploadMsg,acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The handler's boolean is returned as is; true tells the WebView that the handler has
        // taken over filePathCallback.
        return mWebChromeClientCallBack.openFileChooserCallBackAndroid5(webView,filePathCallback,fileChooserParams);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The alert is cancelled at once so the page's script goes on. Returning true tells the
        // WebView the dialog was handled, so it shows none of its own. The handler gets only the
        // message text.
        result.cancel();
        mWebChromeClientCallBack.onJsAlert(message);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    public interface WebChromeClientCallBack{
        void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType);
        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
        void onJsAlert(String message);
    }
}
