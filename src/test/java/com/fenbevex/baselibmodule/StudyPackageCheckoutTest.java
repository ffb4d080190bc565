package com.fenbevex.baselibmodule;

import static com.fenbevex.baselibmodule.PageViews.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.javabeen.pay.PayHolder;
import com.fenbevex.baselibmodule.pay.H5PayWebViewPage;
import com.fenbevex.baselibmodule.pay.PayViewPage;
import com.fenbevex.baselibmodule.pay.PayViewPaperBookPage;
import com.fenbevex.baselibmodule.pay.commodity.MixedCommodityDetailsPage;
import com.fenbevex.baselibmodule.pay.videocourse.detail.VideoCourseDetailsPage;
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * A study package's detail page (route /needLogin/payMixedCommodityDetails, as the home page's sale packages open
 * it), its checkout, a pay method picked: the order is made, WeChat is not on the phone, so it stays unpaid; paid by the
 * test itself, the course it lists opens as bought; a package without a paper book goes to the plain checkout; the H5 pay
 * page (route /needLogin/payViewH5) stays open when an image of it fails to load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StudyPackageCheckoutTest {

    @Test
    public void packageCheckoutMakesAnOrderThatStaysUnpaid() {
        signIn("13800000032");
        addAddress();
        PayViewPaperBookPage checkout = openCheckout();
        waitUntil(() -> shown(checkout, R.id.addressLayout));
        assertEquals("王护士", text(checkout, R.id.nameTextView));
        assertEquals("护士资格考试全科通关包", text(checkout, R.id.goodsNameTextView));
        assertEquals("179.00", text(checkout, R.id.goodsPriceTextView));

        // the pay methods the server offers; WeChat is picked
        RecyclerView methods = checkout.findViewById(R.id.payTypeRecyclerView);
        waitUntil(() -> methods.getChildCount() == 2);
        assertEquals("支付宝", text(methods.getChildAt(1).findViewById(R.id.payTypeNameTextView)));
        tap(methods.getChildAt(1));
        tap(methods.getChildAt(0));
        assertEquals("微信支付", text(methods.getChildAt(0).findViewById(R.id.payTypeNameTextView)));

        tap(shown(checkout.getWindow().getDecorView(), "立即支付"));
        waitForToast("请先安装微信客户端");
        assertFalse(checkout.isFinishing());
        JsonObject order = call("v3/order/list", "").getAsJsonArray("info").get(0).getAsJsonObject();
        assertEquals("u1", order.get("goods_id").getAsString());
        assertEquals("wxpay", order.get("pay_way").getAsString());
        assertEquals("0", order.get("status").getAsString());

        // the test's own stand-in for the payment: the course the package lists opens as bought
        post("stub-admin/pay?order=" + order.get("nid").getAsString(), "x=1");
        Bundle c2 = new Bundle();
        c2.putString("KEY_ID", "c2");
        VideoCourseDetailsPage course = open("/needLoginVideoCourse/videoCourseDetailsPage", c2, VideoCourseDetailsPage.class);
        waitUntil(() -> "内科护理冲刺班".equals(text(course, R.id.unlockedNameTextView)));
        assertFalse(shown(course, R.id.lockedLayout));

        // a package without a paper book goes to the plain checkout
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", "u2");
        MixedCommodityDetailsPage details = open("/needLogin/payMixedCommodityDetails", bundle, MixedCommodityDetailsPage.class);
        waitUntil(() -> text(details, R.id.nameTextView).startsWith("护士资格考试题库包"));
        tap(shown(details.getWindow().getDecorView(), "优惠购买"));
        started(PayViewPage.class);
    }

    @Test
    public void withoutAnAddressThePaperBookCheckoutPlacesNoOrder() {
        signIn("13800000033");
        PayViewPaperBookPage checkout = openCheckout();
        waitUntil(() -> shown(checkout, R.id.addAddressLayout));
        assertFalse(shown(checkout, R.id.addressLayout));
        RecyclerView methods = checkout.findViewById(R.id.payTypeRecyclerView);
        waitUntil(() -> methods.getChildCount() == 2);

        tap(shown(checkout.getWindow().getDecorView(), "立即支付"));
        assertEquals("请添加收货地址", lastToast());
        assertEquals(0, call("v3/order/list", "").getAsJsonArray("info").size());
    }

    @Test
    public void anImageThePayPageFailsToLoadLeavesThePayPageOpen() throws Exception {
        signIn("13800000034");
        Bundle bundle = new Bundle();
        bundle.putString("keypayurl", "https://pay.example/h5?order=n1");
        bundle.putString("keypayid", "n1");
        RouteUtils.navigation("/needLogin/payViewH5", app(), bundle, false);
        H5PayWebViewPage pay = Robolectric.buildActivity(H5PayWebViewPage.class, started(H5PayWebViewPage.class)).setup().get();
        Field field = H5PayWebViewPage.class.getDeclaredField("webView");
        field.setAccessible(true);
        WebView webView = (WebView) field.get(pay);
        assertEquals("https://pay.example/h5?order=n1", shadowOf(webView).getLastLoadedUrl());

        // the page's logo does not load: the payment goes on; the page itself not loading closes it
        shadowOf(webView).getWebViewClient().onReceivedError(webView, webRequest("https://pay.example/logo.png", false), notFound());
        assertFalse(pay.isFinishing());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, webRequest("https://pay.example/h5?order=n1", true), notFound());
        assertTrue(pay.isFinishing());
    }

    private static WebResourceError notFound() {
        return new WebResourceError() {
            @Override public int getErrorCode() { return -1; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }

    private PayViewPaperBookPage openCheckout() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", "u1");
        RouteUtils.navigation("/needLogin/payMixedCommodityDetails", app(), bundle, false);
        Intent intent = nextStartedActivity();
        assertEquals(MixedCommodityDetailsPage.class.getName(), intent.getComponent().getClassName());
        MixedCommodityDetailsPage details = Robolectric.buildActivity(MixedCommodityDetailsPage.class, intent).setup().get();
        waitUntil(() -> "护士资格考试全科通关包【3套】".equals(text(details, R.id.nameTextView)));
        assertTrue(shown(details, R.id.lockedLayout));
        assertFalse(shown(details, R.id.unlockedLayout));
        assertEquals("199", text(details, R.id.priceTextView));
        assertEquals("优惠券已抵扣20元", text(details, R.id.discountTextView));
        // the contents' tabs, the video course's marked as free to try, and the package's detail page below
        SlidingTabLayout tabs = details.findViewById(R.id.segmentTabLayout);
        assertEquals("视频课(1节)", tabs.getTitleView(1).getText().toString());
        assertTrue(tabs.getMsgView(1).isShown());
        assertEquals("可试看", tabs.getMsgView(1).getText().toString());
        assertFalse(tabs.getMsgView(0).isShown());
        waitUntil(() -> shown(details, R.id.webViewLayout));

        // the package comes with a paper book: the checkout asks for the delivery address
        tap(shown(details.getWindow().getDecorView(), "优惠购买"));
        Intent pay = nextStartedActivity();
        assertEquals(PayViewPaperBookPage.class.getName(), pay.getComponent().getClassName());
        PayHolder holder = (PayHolder) pay.getSerializableExtra("payParametersInfo");
        assertEquals("union", holder.getParameters().get("type"));
        assertEquals("cp1", holder.getParameters().get("user_coupon_id"));
        return Robolectric.buildActivity(PayViewPaperBookPage.class, pay).setup().get();
    }
}
