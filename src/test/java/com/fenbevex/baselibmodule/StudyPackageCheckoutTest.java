package com.fenbevex.baselibmodule;

import static com.fenbevex.baselibmodule.SignedInUser.shown;
import static com.fenbevex.baselibmodule.SignedInUser.tap;
import static com.fenbevex.baselibmodule.SignedInUser.text;
import static com.fenbevex.baselibmodule.SignedInUser.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.javabeen.pay.PayHolder;
import com.fenbevex.baselibmodule.pay.PayViewPage;
import com.fenbevex.baselibmodule.pay.PayViewPaperBookPage;
import com.fenbevex.baselibmodule.pay.commodity.MixedCommodityDetailsPage;
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.assistant.AppUser;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J32: a study package's detail page (route /needLogin/payMixedCommodityDetails, as the home page's sale packages open
 * it), its checkout, a pay method picked: the order is made, WeChat is not on the phone, so it stays unpaid; a package
 * without a paper book goes to the plain checkout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StudyPackageCheckoutTest {
    private SignedInUser user;

    @Test
    public void packageCheckoutMakesAnOrderThatStaysUnpaid() {
        user = SignedInUser.signIn("13800000032");
        user.call("v2/store/saveaddress", "name", "王护士", "phone", "13800000032", "prov", "北京市", "city", "北京市",
                "area", "东城区", "addr", "东单北大街1号", "is_def", "1");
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

        tap(AppUser.shown(checkout.getWindow().getDecorView(), "立即支付"));
        waitUntil(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(checkout.isFinishing());
        JsonObject order = user.call("v3/order/list").getAsJsonArray("info").get(0).getAsJsonObject();
        assertEquals("u1", order.get("goods_id").getAsString());
        assertEquals("wxpay", order.get("pay_way").getAsString());
        assertEquals("0", order.get("status").getAsString());

        // a package without a paper book goes to the plain checkout, which names it
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", "u2");
        RouteUtils.navigation("/needLogin/payMixedCommodityDetails", user.app, bundle, false);
        MixedCommodityDetailsPage details = Robolectric.buildActivity(MixedCommodityDetailsPage.class, user.nextStartedActivity()).setup().get();
        waitUntil(() -> text(details, R.id.nameTextView).startsWith("护士资格考试题库包"));
        tap(details.findViewById(R.id.payLayout));
        PayViewPage plain = Robolectric.buildActivity(PayViewPage.class, user.nextStartedActivity()).setup().get();
        assertEquals("护士资格考试题库包", text(plain, R.id.showNameTextView));
    }

    @Test
    public void withoutAnAddressThePaperBookCheckoutPlacesNoOrder() {
        user = SignedInUser.signIn("13800000033");
        PayViewPaperBookPage checkout = openCheckout();
        waitUntil(() -> shown(checkout, R.id.addAddressLayout));
        assertFalse(shown(checkout, R.id.addressLayout));
        RecyclerView methods = checkout.findViewById(R.id.payTypeRecyclerView);
        waitUntil(() -> methods.getChildCount() == 2);

        tap(AppUser.shown(checkout.getWindow().getDecorView(), "立即支付"));
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.call("v3/order/list").getAsJsonArray("info").size());
    }

    private PayViewPaperBookPage openCheckout() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", "u1");
        RouteUtils.navigation("/needLogin/payMixedCommodityDetails", user.app, bundle, false);
        Intent intent = user.nextStartedActivity();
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
        AppUser.tap(AppUser.shown(details.getWindow().getDecorView(), "优惠购买"));
        Intent pay = user.nextStartedActivity();
        assertEquals(PayViewPaperBookPage.class.getName(), pay.getComponent().getClassName());
        PayHolder holder = (PayHolder) pay.getSerializableExtra("payParametersInfo");
        assertEquals("union", holder.getParameters().get("type"));
        assertEquals("cp1", holder.getParameters().get("user_coupon_id"));
        return Robolectric.buildActivity(PayViewPaperBookPage.class, pay).setup().get();
    }
}
