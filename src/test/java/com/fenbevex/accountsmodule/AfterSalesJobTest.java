package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.fenbevex.accountsmodule.aftersales.ApplySalesRefundPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J35: after-sales refund requests (no payment is reachable here, so orders stay unpaid). */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobTest {

    @Before
    public void setUp() {
        start();
        signIn("13900110001");
    }

    @Test
    public void aRefundNeedsAnElevenDigitPhoneAndAPaidOrder() {
        String order = post("v3/payment/order", "type=union&goods_id=u1&pay_type=wx_app&goods_num=1");
        Bundle nid = new Bundle();
        nid.putString("KEY_ID", order.replaceAll("(?s).*\"nid\"\\s*:\\s*\"([^\"]+)\".*", "$1"));
        ApplySalesRefundPage refund = open("/needLoginAfterSales/ApplySalesRefundPage", nid, ApplySalesRefundPage.class);
        type(refund, R.id.reasonEditText, "买错了");

        type(refund, R.id.phoneEditText, "1390011");
        tap(refund, R.id.submitTextView);
        assertEquals("请输入正确的手机号", lastToast());

        type(refund, R.id.phoneEditText, "13900110001");
        tap(refund, R.id.submitTextView);
        waitForToast("订单未支付,无需退款");
    }
}
