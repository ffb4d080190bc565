/*
 * Places a study-package order and a credits exchange through the backend, then checks that My
 * Orders lists the first on its default tab and the second on the 积分订单 tab.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;

import com.fenbevex.accountsmodule.order.OrderSetPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders (study packages, credit exchanges). */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {

    @Before
    public void setUp() {
        signIn("13900100001");
    }

    @Test
    public void myOrdersListTheStudyPackageOrderAndTheCreditsExchange() {
        // the checkout of a study package: no payment app here, the order stays unpaid
        post("v3/payment/order", "type=union&goods_id=u1&pay_type=wx_app&goods_num=1");
        // an exchange in the credits mall
        post("v3/payment/order", "type=mall_goods&pay_type=acc_points&goods_id=gd1&goods_num=1&address_id=" + addAddress());

        OrderSetPage orders = open("/needLoginAccounts/orderSetPage", null, OrderSetPage.class);
        waitUntil("the study package order", () -> shows(orders, "护士资格考试全科通关包"));

        // The credits exchange appears only after switching to the 积分订单 tab.
        tapText(orders, "积分订单");
        waitUntil("the credits exchange", () -> shows(orders, "护考笔记本"));
    }
}
