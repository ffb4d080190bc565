/*
 * Robolectric tests of refund requests. The first signs in, checks out a new order and marks it
 * paid through an admin call, finds it on My Orders, files a refund with a reason and phone, and
 * checks that the details page shows both back. The second, under its own account, opens the
 * refund page with an unpaid order's nid. It checks that a short phone is rejected at once and
 * that a valid one gets the unpaid-order toast.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.fenbevex.accountsmodule.aftersales.ApplyAfterSalesServicePage;
import com.fenbevex.accountsmodule.aftersales.ApplySalesRefundPage;
import com.fenbevex.accountsmodule.aftersales.ApplySalesRefundResultPage;
import com.fenbevex.accountsmodule.aftersales.ShowRefundDetailsPage;
import com.fenbevex.accountsmodule.order.OrderSetPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After-sales refund requests (no payment app is reachable here: the test marks its order paid itself). */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobTest {

    @Test
    public void askARefundForAPaidOrderFromMyOrdersAndSeeItsDetails() {
        signIn("13900110001");
        // the backend stand-in's own stand-in for a completed payment
        post("stub-admin/pay?order=" + studyPackageOrder(), "x=1");
        OrderSetPage orders = open("/needLoginAccounts/orderSetPage", null, OrderSetPage.class);
        // Waits until the order offers after-sales, which only the paid order does here.
        waitUntil("the paid order", () -> shows(orders, "申请售后"));

        tapText(orders, "申请售后");
        ApplyAfterSalesServicePage service = opened(ApplyAfterSalesServicePage.class);
        tapText(service, "申请退款");
        ApplySalesRefundPage refund = opened(ApplySalesRefundPage.class);
        type(refund, R.id.reasonEditText, "买错了");
        type(refund, R.id.phoneEditText, "13900110001");
        tapText(refund, "提交");

        // Submitting leads to the result page, and the details are read back from there.
        ApplySalesRefundResultPage result = opened(ApplySalesRefundResultPage.class);
        tapText(result, "查看详情");
        ShowRefundDetailsPage details = opened(ShowRefundDetailsPage.class);
        assertEquals("买错了", text(details, R.id.reasonTextView));
        assertEquals("13900110001", text(details, R.id.phoneTextView));
    }

    @Test
    public void aRefundNeedsAnElevenDigitPhoneAndAPaidOrder() {
        // a user of its own: the other test's orders (one paid, with a refund asked) are not this one's
        signIn("13900110002");
        Bundle nid = new Bundle();
        // The refund page takes the order nid under KEY_ID.
        nid.putString("KEY_ID", studyPackageOrder());
        ApplySalesRefundPage refund = open("/needLoginAfterSales/ApplySalesRefundPage", nid, ApplySalesRefundPage.class);
        type(refund, R.id.reasonEditText, "买错了");

        // A seven-digit phone is checked right away with lastToast, while the server's answer to
        // the valid one below is waited for.
        type(refund, R.id.phoneEditText, "1390011");
        tapText(refund, "提交");
        assertEquals("请输入正确的手机号", lastToast());

        type(refund, R.id.phoneEditText, "13900110002");
        tapText(refund, "提交");
        waitForToast("订单未支付,无需退款");
    }

    /** The nid of a study package's order from its checkout (unpaid: no payment app here). */
    private static String studyPackageOrder() {
        // Each call checks out anew, so each test works on its own order.
        String order = post("v3/payment/order", "type=union&goods_id=u1&pay_type=wx_app&goods_num=1");
        // The greedy match keeps the last "nid" string value in the response, and a response with
        // no nid comes back unchanged.
        return order.replaceAll("(?s).*\"nid\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }
}
