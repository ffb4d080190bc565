package com.fenbevex.assistant.main.webview;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.utils.webview.WebViewInterface;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A web-page banner of the home tab opens the common web page with its address and name; a share the web
 * page asks for goes to the share SDK, which finds no WeChat here: nothing opens and the page stays; the page's bridge
 * answers only pages of the site the app opened.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void aWebPageBannerOpensTheWebPageAndItsShareFindsNoWeChat() throws Exception {
        View home = openMainTab("13800009060", "首页");
        Banner<?, ?> banner = home.findViewById(R.id.advertisingTopBanner);
        waitUntil(() -> banner.getRealCount() == 3);

        // the third advert ("考试资讯", a web page): swiped to, then tapped
        banner.setCurrentItem(3, false);
        idle();
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View[] current = new View[1];
        waitUntil(() -> {
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(3);
            current[0] = holder == null ? null : holder.itemView;
            return current[0] != null;
        });
        tap(find(current[0], ShapeableImageView.class, 0).get(0));

        CommonWebViewPage web = opened(CommonWebViewPage.class);
        WebView webView = web.findViewById(R.id.webView);
        assertEquals("https://api.example/files/news.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("考试资讯", ((TextView) web.findViewById(R.id.titleCenterTextView)).getText().toString());

        // the page's script asks for a WeChat share
        WebViewInterface page = (WebViewInterface) shadowOf(webView).getJavascriptInterface("NurseWebView");
        page.shareWechatWeb("{\"title\":\"考试资讯\",\"url\":\"https://api.example/files/news.html\",\"words\":\"护考\"}");
        waitUntil(() -> true);
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(web.isFinishing());
    }

    @Test
    public void aLinkTappedInTheWebPageLoadsOnceWithTheRefererAndAColourAndroidCannotReadKeepsThePage() throws Exception {
        signIn("13800009061");
        Bundle extras = new Bundle();
        extras.putString("KEY_WEB_URL", "https://api.example/files/news.html");
        extras.putString("KEY_TITLE", "考试资讯");
        CommonWebViewPage web = open("/withoutLoginMainTab/commonWebViewPage", extras, CommonWebViewPage.class);
        WebView webView = web.findViewById(R.id.webView);

        // the user taps a link: the page loads it itself, with the referer, and the web view does not load it again
        String link = "https://api.example/files/agreement.html";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, webRequest(link, true)));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://www.referer.example", shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));

        // the page's script (on the web view's own thread) asks for the bar colour "#fff", which Android does not read
        WebViewInterface page = (WebViewInterface) shadowOf(webView).getJavascriptInterface("NurseWebView");
        Thread bridge = new Thread(() -> page.setToolBarColor("#fff"));
        bridge.start();
        bridge.join();
        idle();
        assertFalse(web.isFinishing());
    }

    @Test
    public void aPageOfAnotherHostTheWebPageFollowsGetsNoAnswerFromItsBridge() {
        String token = signIn("13800009062");
        Bundle extras = new Bundle();
        extras.putString("KEY_WEB_URL", "https://api.example/files/news.html");
        CommonWebViewPage web = open("/withoutLoginMainTab/commonWebViewPage", extras, CommonWebViewPage.class);
        WebView webView = web.findViewById(R.id.webView);
        WebViewInterface page = (WebViewInterface) shadowOf(webView).getJavascriptInterface("NurseWebView");
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();

        // a link to another site, followed in the page: its script asks to dial and for the token, and gets nothing
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, webRequest("https://other.example/ad.html", true));
        idle();
        page.callPhone("10086");
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("", page.getUserToken());

        // back on the app's own site, the same asks are answered
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, webRequest("https://api.example/files/agreement.html", true));
        idle();
        page.callPhone("10086");
        assertEquals("tel:10086", shadowOf(app()).getNextStartedActivity().getDataString());
        assertEquals(token, page.getUserToken());
    }
}
