/*
 * Covers the credits mall: the home list with the user's credits and menu, a goods details page,
 * and an exchange for credits to the address from addAddress. The exchange is then found in the
 * orders opened from the success page and in the mall's 兑换记录. A goods priced above the user's
 * credits turns its button into a link to earning credits, and a paper book's 立即抢购 opens its pay
 * page. Each test signs in with its own phone, so balances and addresses stay separate.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.creditsmall.CreditsMallPage;
import com.fenbevex.accountsmodule.creditsmall.MallCommodityDetailsPage;
import com.fenbevex.accountsmodule.credits.GainCreditsDialogPage;
import com.fenbevex.accountsmodule.creditsmall.buy.BuyCreditMallGoodsPage;
import com.fenbevex.accountsmodule.creditsmall.buy.BuyCreditMallGoodsSucceedPage;
import com.fenbevex.accountsmodule.creditsmall.orderinfo.OrderInfoListPage;
import com.fenbevex.accountsmodule.creditsmall.paperbook.MallPaperBookDetailsPage;
import com.fenbevex.baselibmodule.pay.PayViewPaperBookPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The credits mall (browse, goods details, exchange for credits); buy a paper book (its checkout stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class MallJobTest {

    @Test
    public void browseTheMallOpenAGoodsAndExchangeItForCreditsToTheDefaultAddress() {
        signIn("13900120001");
        // The exchange and the book checkout below both expect a default address, and this test's
        // user has none until addAddress runs.
        addAddress();
        CreditsMallPage mall = open("/needLoginCreditsMall/CreditsMallPage", null, CreditsMallPage.class);
        RecyclerView goods = mall.findViewById(R.id.mallRecyclerView);
        waitUntil("the goods", () -> shows(goods, "护考笔记本"));
        // above them the header: the user's credits and the mall's menu
        assertEquals(post("v2/store/home", "x=1").replaceAll("(?s).*\"mpoints\"\\s*:\\s*\"([^\"]*)\".*", "$1"), text(mall, R.id.creditsTextView));
        assertTrue(shows(goods, "兑换记录"));

        tapRow(goods, "护考笔记本");
        MallCommodityDetailsPage details = opened(MallCommodityDetailsPage.class);
        // The button's label is the sign that the details have loaded, so the name is only checked
        // after it appears.
        waitUntil("the goods details", () -> "立即兑换".equals(text(details, R.id.exchangeTextView)));
        assertEquals("护考笔记本", text(details, R.id.nameTextView));

        tapText(details, "立即兑换");
        BuyCreditMallGoodsPage buy = opened(BuyCreditMallGoodsPage.class);
        assertEquals("护考笔记本", text(buy, R.id.goodsNameTextView));
        // The receiver name shown is the one expected from the address addAddress created.
        assertEquals("王护士", text(buy, R.id.nameTextView));

        tapText(buy, "提交订单");
        BuyCreditMallGoodsSucceedPage done = opened(BuyCreditMallGoodsSucceedPage.class);
        tapText(done, "查看订单");
        OrderInfoListPage orders = opened(OrderInfoListPage.class);
        waitUntil("the exchange in the mall orders", () -> shows(orders, "护考笔记本"));
        // the mall's own 兑换记录 lists it too
        backTo(mall);
        tapText(mall, "兑换记录");
        OrderInfoListPage exchanges = opened(OrderInfoListPage.class);
        waitUntil("the exchange in 兑换记录", () -> shows(exchanges, "护考笔记本"));
    }

    @Test
    public void goodsCostingMoreCreditsThanTheUserHasSendToEarnCredits() {
        signIn("13900120003");
        android.os.Bundle watch = new android.os.Bundle();
        watch.putString("KEY_ID", "gd2");
        MallCommodityDetailsPage details = open("/needLoginCreditsMall/creditsMallCommodityDetailsPage", watch, MallCommodityDetailsPage.class);
        // A new user's credits are below gd2's price, so the button shows the not-enough-credits
        // label instead of 立即兑换.
        waitUntil("the button", () -> "积分不足，做任务获取积分".equals(text(details, R.id.exchangeTextView)));

        tapText(details, "积分不足，做任务获取积分");
        opened(GainCreditsDialogPage.class);
    }

    @Test
    public void aPaperBookGoesToItsCheckoutWithTheDefaultAddress() {
        signIn("13900120002");
        addAddress();
        android.os.Bundle book = new android.os.Bundle();
        book.putString("KEY_ID", "gd3");
        MallPaperBookDetailsPage details = open("/needLoginCreditsMall/mallPaperBookDetailsPage", book, MallPaperBookDetailsPage.class);
        // contains is used because the shown name holds more than the word 纸质书.
        waitUntil("the book", () -> text(details, R.id.nameTextView).contains("纸质书"));

        tapText(details, "立即抢购");
        opened(PayViewPaperBookPage.class);
    }
}
