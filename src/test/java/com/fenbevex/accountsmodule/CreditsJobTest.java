/*
 * Checks the daily sign-in for credits. The first test goes from the mall header into the
 * earn-credits page, presses the sign-in button, and finds the entry in the mall's credits
 * history. The second signs in for the day through the backend and then finds the page's sign-in
 * button disabled. Each test signs in with its own phone number, so the two sign-in states never
 * belong to the same user.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.credits.GainCreditsDialogPage;
import com.fenbevex.accountsmodule.creditsmall.CreditsMallPage;
import com.fenbevex.accountsmodule.creditsmall.creditsrecord.CreditsRecordListPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Daily sign-in for credits; the credits history. */
@RunWith(RobolectricTestRunner.class)
public class CreditsJobTest {

    @Test
    public void signInForTodaysCreditsAndSeeThemInTheHistory() {
        signIn("13900070001");
        // from the credits mall's header: 赚积分
        CreditsMallPage mall = open("/needLoginCreditsMall/CreditsMallPage", null, CreditsMallPage.class);
        RecyclerView goods = mall.findViewById(R.id.mallRecyclerView);
        waitUntil("the mall's header", () -> shows(goods, "赚积分"));
        tapRow(goods, "赚积分");
        GainCreditsDialogPage credits = opened(GainCreditsDialogPage.class);
        RecyclerView tasks = credits.findViewById(R.id.taskRecyclerView);
        waitUntil("the sign-in button", () -> shows(tasks, "立即签到"));

        tapRow(tasks, "立即签到");

        // Success is read from the button's label changing to 已签到, not from a credit count.
        waitUntil("today signed", () -> shows(tasks, "已签到"));
        // the credits mall's 积分明细
        backTo(mall);
        waitUntil("the mall's menu", () -> shows(goods, "积分明细"));
        tapText(mall, "积分明细");
        CreditsRecordListPage history = opened(CreditsRecordListPage.class);
        RecyclerView rows = history.findViewById(R.id.listRecyclerView);
        waitUntil("the sign-in credits listed", () -> shows(rows, "每日签到"));
    }

    @Test
    public void aDayAlreadySignedCannotBeSignedAgain() {
        signIn("13900070002");
        // Today is signed through the backend before the page opens, so the page loads an already
        // signed day.
        post("v2/integral/sign-in", "x=1");
        GainCreditsDialogPage credits = open("/needLoginCredits/gainCreditsDialogPage", null, GainCreditsDialogPage.class);
        RecyclerView tasks = credits.findViewById(R.id.taskRecyclerView);
        // The label still reads 立即签到 for a signed day, so the wait only says the tasks have
        // loaded.
        waitUntil("the day shown signed", () -> shows(tasks, "立即签到"));
        // The view showing the label is found among the laid-out rows, and being disabled is what
        // marks the day as done.
        assertTrue(!find(laidOut(tasks), "立即签到").isEnabled());
    }
}
