/*
 * Creates a credits-mall exchange order through the backend, then opens the orders list and that
 * order's details. The details show the status 已发货, and the test confirms receipt through 确认收货.
 * After that the status must read 交易成功 and the receive button must be gone.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.creditsmall.orderinfo.OrderInfoListPage;
import com.fenbevex.accountsmodule.creditsmall.orderinfo.details.CreditsOrderDetailsPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The credits-mall orders, an order's details, and confirming its receipt. */
@RunWith(RobolectricTestRunner.class)
public class MallOrdersJobTest {

    @Before
    public void setUp() {
        signIn("13900080001");
    }

    @Test
    public void followAnExchangedGoodsOrderAndConfirmItsReceipt() {
        // an exchange in the credits mall, paid with credits
        post("v3/payment/order", "type=mall_goods&pay_type=acc_points&goods_id=gd1&goods_num=1&address_id=" + addAddress());
        OrderInfoListPage orders = open("/needLoginCreditsMall/orderInfoListPage", null, OrderInfoListPage.class);
        RecyclerView list = orders.findViewById(R.id.listRecyclerView);
        waitUntil("the order listed", () -> shows(list, "护考笔记本"));

        tapRow(list, "护考笔记本");
        CreditsOrderDetailsPage details = opened(CreditsOrderDetailsPage.class);
        // The status is polled because the details load after the page opens; 已发货 is the state
        // that offers 确认收货.
        waitUntil("the order shown", () -> "已发货".equals(text(details, R.id.statusTextView)));
        assertEquals("护考笔记本", text(details, R.id.goodsNameTextView));
        assertEquals("王护士", text(details, R.id.nameTextView));

        tapText(details, "确认收货");

        waitUntil("the order completed", () -> "交易成功".equals(text(details, R.id.statusTextView)));
        // After completion the receive button is hidden with GONE, not left in place disabled.
        assertEquals(View.GONE, details.findViewById(R.id.receiveTextView).getVisibility());
    }
}
