/*
 * Serves as the bridge that page JavaScript calls into. Each exposed method first checks that the
 * page now shown is on the host the app opened, then forwards its arguments to a callback set by
 * the hosting screen. Every bridge method catches its own exceptions and only prints them, so the
 * script never receives a thrown error. setOpenedUrl should run before pages load, and setShownUrl
 * on each page start, because the host check reads both fields. The static isDark helper shares no
 * state with the bridge.
 */
package com.fenbevex.baselibmodule.utils.webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.fenbevex.baselibmodule.base.BaseLibApplication;
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class WebViewInterface implements Serializable {

    /**
     * Null until setWebViewInterfaceCallBack runs; the forwarding methods check for null, so calls
     * made before then are dropped without notice.
     */
    private WebViewInterfaceCallBack webViewInterfaceCallBack;

    /**
     * Held weakly so the bridge does not keep the screen alive; get() can return null once the
     * context is gone, and startLogin passes that null on unchanged.
     */
    private WeakReference<Context> mContext;

    // The host of the page the app opened (null while none is set: then every page is answered) and the page the
    // web view shows now; bridge calls come on a thread of the web view's, not the main thread.
    private volatile String openedHost;

    private volatile String shownUrl;

    public WebViewInterface(Context context) {
        mContext = new WeakReference<>(context);
    }

    /**
     * The page the app opens: from then on only pages of its host get answers (the token: ""), others nothing.
     */
    public void setOpenedUrl(String url) {
        // String.valueOf turns a missing host into the text "null", so once this runs openedHost
        // is never null and a URL without a host still sets a gate.
        openedHost = String.valueOf(Uri.parse(url).getHost());
        shownUrl = url;
    }

    /**
     * The page the web view starts to show (its client's onPageStarted).
     */
    public void setShownUrl(String url) {
        shownUrl = url;
    }

    private boolean isOpenedHost() {
        // The shown host goes through String.valueOf as well, so two hostless URLs compare "null"
        // to "null" and match. equalsIgnoreCase makes hosts that differ only in letter case match.
        return openedHost == null || openedHost.equalsIgnoreCase(String.valueOf(Uri.parse(shownUrl).getHost()));
    }

    public WebViewInterfaceCallBack getWebViewInterfaceCallBack() {
        return webViewInterfaceCallBack;
    }

    public void setWebViewInterfaceCallBack(WebViewInterfaceCallBack webViewInterfaceCallBack) {
        this.webViewInterfaceCallBack = webViewInterfaceCallBack;
    }

    /**
     * Implemented by the hosting screen, which receives the arguments exactly as the bridge
     * methods got them from the script.
     */
    public interface WebViewInterfaceCallBack {
        void openImages(String url);

        void openLocalPage(String url);

        void openWebViewH5(String url, String title);

        void openWebViewH5(String url, String title, String urlType);

        void callPhone(String phone);

        void savePictureToAlbum(String url);

        void closeWebViewPage();

        void setToolBarColor(String progressBarColor);

        void openWechatAppPay(String appPayInfo);

        void openWechatMin(String minInfo);

        void openBrowser(String browserUrl);

        void shareWechatWeb(String wechatWeb);

        void shareWechatCircleWeb(String shareInfo);
    }

    @JavascriptInterface
    public String getUserToken() {
        // Starting from "" means a rejected host, a caught exception and an empty stored token all
        // return the same empty string.
        String token = "";
        try {
            if (!isOpenedHost())
                return token;
            token = BaseLibApplication.getUserToken();
            // An empty token starts login, but the page still gets the empty token now and must
            // ask again after login. startLogin repeats the host check, which passes here.
            if (TextUtils.isEmpty(token))
                startLogin();
            return token;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    @JavascriptInterface
    public void startLogin() {
        try {
            if (!isOpenedHost())
                return;
            // Opens the login route with the held context.
            RouteUtils.navigation("/pathLoginAccounts/authCode", mContext != null ? mContext.get() : null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openLocalPage(String url) {
        try {
            // An empty or null URL is dropped before the host check, unlike the single-argument
            // forwarders below.
            if (!TextUtils.isEmpty(url) && isOpenedHost()) {
                if (webViewInterfaceCallBack != null) {
                    webViewInterfaceCallBack.openLocalPage(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openWebViewH5(String url, String title, String urlType) {
        try {
            if (!TextUtils.isEmpty(url) && isOpenedHost()) {
                if (webViewInterfaceCallBack != null) {
                    webViewInterfaceCallBack.openWebViewH5(url, title, urlType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openWebViewH5(String url, String title) {
        try {
            if (!TextUtils.isEmpty(url) && isOpenedHost()) {
                if (webViewInterfaceCallBack != null) {
                    webViewInterfaceCallBack.openWebViewH5(url, title);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void callPhone(String phone) {
        try {
            // From here on, the argument is forwarded even when it is empty or null; only the
            // callback and the host are checked.
            if (webViewInterfaceCallBack != null && isOpenedHost()) {
                webViewInterfaceCallBack.callPhone(phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void savePictureToAlbum(String imgUrl) {
        try {
            if (webViewInterfaceCallBack != null && isOpenedHost()) {
                webViewInterfaceCallBack.savePictureToAlbum(imgUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void closeWebViewPage() {
        try {
            if (webViewInterfaceCallBack != null && isOpenedHost()) {
                webViewInterfaceCallBack.closeWebViewPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setToolBarColor(String color) {
        try {
            if (webViewInterfaceCallBack != null && isOpenedHost()) {
                webViewInterfaceCallBack.setToolBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void openWechatAppPay(String payInfo) {
        try {
            if (webViewInterfaceCallBack != null && isOpenedHost()) {
                webViewInterfaceCallBack.openWechatAppPay(payInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openBrowser(String browserUrl) {
        try {
            if (webViewInterfaceCallBack != null && isOpenedHost()) {
                webViewInterfaceCallBack.openBrowser(browserUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void shareWechatWeb(String wechatWeb) {
        try {
            if (webViewInterfaceCallBack != null && isOpenedHost()) {
                webViewInterfaceCallBack.shareWechatWeb(wechatWeb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openWechatMin(String minInfo) {
        try {
            if (webViewInterfaceCallBack != null && isOpenedHost()) {
                webViewInterfaceCallBack.openWechatMin(minInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void shareWechatCircleWeb(String shareInfo) {
        try {
            if (webViewInterfaceCallBack != null && isOpenedHost()) {
                webViewInterfaceCallBack.shareWechatCircleWeb(shareInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openImages(String url, String[] urlArray) {
        try {
            // An empty or missing array stops the call, even though only the tapped url is
            // forwarded to the callback.
            if (urlArray == null || urlArray.length == 0) {
                return;
            }

            if (webViewInterfaceCallBack != null && !TextUtils.isEmpty(url) && isOpenedHost()) {
                webViewInterfaceCallBack.openImages(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean isDark(Double r, Double g, Double b) {
        // Weighted brightness of an RGB colour. White (255, 255, 255) gives about 252.7, which is
        // not dark; grey (128, 128, 128) gives about 126.8, which is dark. The arguments are
        // boxed, so a null one throws when unboxed.
        double sum = (r * 0.299) + (g * 0.578) + (b * 0.114);
        boolean isDark = sum >= 192 ? false : true;//192中的这个数字可以设置浅色背景和深色背景的分界值
        if (isDark) {
            return true;
        } else {
            return false;
        }
    }
}
