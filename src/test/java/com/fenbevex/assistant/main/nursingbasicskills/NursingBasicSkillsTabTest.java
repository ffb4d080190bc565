/*
 * Follows the nursing basic skills tab from preview to purchase. The user taps a point, starts a
 * checkout that cannot be paid on this phone, then the order is marked paid through the admin path
 * and the app is launched again. The order is read back from the order list for its nid, which the
 * pay post needs.
 */
package com.fenbevex.assistant.main.nursingbasicskills;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenbevex.assistant.R;
import com.fenbevex.assistant.main.MainTabActivity;
import com.fenbevex.baselibmodule.nursingbasicskills.ShowKnowledgePointDetailsSanJiPage;
import com.fenbevex.baselibmodule.pay.PayViewPage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The nursing basic skills tab lists the knowledge points of its package. Until the package is bought a point
 * opens as a preview in its row (not the reader), and unlocking leads to buying the package: the order is made, WeChat
 * is not on the phone, so it stays unpaid; paid by the test itself, the package's paid point opens in the reader.
 */
@RunWith(RobolectricTestRunner.class)
public class NursingBasicSkillsTabTest {

    @Test
    public void aPointOfAnUnboughtPackageOpensAsAPreviewAndBuyingThePackageOpensItsPoints() throws Exception {
        View skills = openMainTab("13800009040", "护理三基");

        TextView point = shown(skills, "生命体征(12条)");
        // The row is found before the tap, because the preview's WebView sits inside that row.
        View row = rowOf(point);
        tap(point);
        WebView preview = row.findViewById(R.id.contentWebView);
        waitUntil(() -> loadedPage(preview).contains("生命体征包括体温"));
        // Only an inline preview appears; the reader was never started.
        assertFalse(hasStarted(ShowKnowledgePointDetailsSanJiPage.class));

        // no study package holds it: unlocking goes straight to the checkout, whose order stays unpaid
        tap(shown(skills, "解锁全部内容"));
        PayViewPage checkout = opened(PayViewPage.class);
        tap(shown(checkout.getWindow().getDecorView(), "立即支付"));
        waitForToast("请先安装微信客户端");
        assertFalse(hasStarted(ShowKnowledgePointDetailsSanJiPage.class));
        // The order list's first entry is this order: goods id sanki1, status "0" while unpaid.
        JsonObject order = call("v3/order/list", "").getAsJsonArray("info").get(0).getAsJsonObject();
        assertEquals("sanki1", order.get("goods_id").getAsString());
        assertEquals("0", order.get("status").getAsString());

        // the test's own stand-in for the payment: the app started again, the paid point opens in the reader
        post("stub-admin/pay?order=" + order.get("nid").getAsString(), "x=1");
        // Launching again makes the tab load once more, now with the package bought.
        launch();
        View bought = selectTab(opened(MainTabActivity.class), "护理三基");
        // A members' point, which opens the reader only after the purchase.
        tap(shown(bought, "心肺复苏（会员）(20条)"));
        ShowKnowledgePointDetailsSanJiPage reader = opened(ShowKnowledgePointDetailsSanJiPage.class);
        waitUntil(() -> loadedPage(reader.findViewById(R.id.webView)).contains("按压与通气比30:2"));
    }

    /**
     * Climbs parents until the view with the list row's root id is found. The view must sit inside
     * such a row. Otherwise the climb reaches a parent that is not a View, and the cast throws.
     */
    private static View rowOf(View view) {
        View row = view;
        while (row.getId() != R.id.knowledgePointListRootLayout) {
            row = (View) row.getParent();
        }
        return row;
    }
}
