/*
 * Drives two pages through their real routes and checks both the screen and the values the pages
 * leave behind. The first page is the hospital papers page, whose province comes either from
 * stored values or from locating the phone. The second is the score estimation page, whose role is
 * read back from the server's check-role reply. Each test signs in its own phone number, so one
 * test's saved province or role does not become another test's starting point. The helpers at the
 * end read marking from the text colour and tolerate lists that have not bound yet.
 */
package com.fenbevex.baselibmodule;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.ui.estimatescore.EstimateScorePage;
import com.fenbevex.assistant.utils.PathCheckUtil;
import com.fenbevex.baselibmodule.common.checkrolefunction.ChooseRoleFunctionDialog;
import com.fenbevex.baselibmodule.hospitalrealquestions.HospitalRealQuestionsPage;
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;

/**
 * The province, where the hospital papers page (route /needLoginRealQuestions/hospitalRealQuestionsPage, from the
 * home page's menu) finds it by the phone's address and lets the user pick another from the province popup; the exam
 * role, where a function (score estimation, opened from the menus) asks for a role that has it and its role dialog
 * changes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChooseProvinceAndRoleTest {

    @Test
    public void provinceFoundByAddressThenChosenFromThePopup() {
        // This user has nothing saved, so the page has to locate the province instead of reading
        // it back.
        signIn("13800000008");
        HospitalRealQuestionsPage page = openHospitalPapers();

        // no province saved yet: the one of the phone's address, kept for the next visits
        waitUntil(() -> "北京市".equals(text(page, R.id.provinceTextView)));
        // The located province is stored as an id and a name, and both keys are checked. The next
        // test shows a stored pair being shown without locating.
        assertEquals("11", MMKVHelper.getSting("LocalSaveProvinceId"));
        assertEquals("北京市", MMKVHelper.getSting("LocalSaveProvinceName"));
        RecyclerView papers = page.findViewById(R.id.dataRecyclerView);
        // The papers list depends on the province, so the first row's hospital tells which
        // province the load used.
        waitUntil(() -> "北京市第一人民医院".equals(hospitalOfFirstPaper(papers)));

        // The province label itself is the tap target that opens the popup.
        tap(shown(page.getWindow().getDecorView(), "北京市"));
        // The shadow's latest popup is null until one has been created, and a created popup may
        // not be showing yet, so both checks are needed.
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView provinces = popup.getContentView().findViewById(R.id.roleRecyclerView);
        // RecyclerView lays out only the rows that fit, so this count of five relies on the fixed
        // 360×640 dp screen from @Config.
        waitUntil(() -> provinces.getChildCount() == 5);
        View shanghai = provinces.getChildAt(1);
        assertEquals("上海市", text(shanghai.findViewById(R.id.userRoleNameTextView)));
        // the current one is marked (white on blue)
        assertTrue(marked(provinces.getChildAt(0)));
        // Marking is read from the name's text colour, so only the current province's row should
        // be white.
        assertFalse(marked(shanghai));

        tap(shown(shanghai, "上海市"));
        // Choosing a province closes the popup at once, with no confirm step.
        assertFalse(popup.isShowing());
        assertEquals("上海市", text(page, R.id.provinceTextView));
        waitUntil(() -> "上海市中心医院".equals(hospitalOfFirstPaper(papers)));
        // Exactly one paper for the new province: the old province's rows must be replaced, not
        // appended.
        assertEquals(1, papers.getAdapter().getItemCount());
    }

    @Test
    public void aSavedProvinceIsKeptForThreeHoursThenLocatedAgain() {
        // A different phone number keeps the values stored by the first test out of this one.
        signIn("13800000009");
        MMKVHelper.putString("LocalSaveProvinceId", "44");
        MMKVHelper.putString("LocalSaveProvinceName", "广东省");
        // Stored two hours ago (now minus 7,200,000 ms), which is inside the three-hour window, so
        // the page shows 广东省 without locating.
        MMKVHelper.putLong("LocalSaveProvinceIdTime", System.currentTimeMillis() - 2 * 60 * 60 * 1000);
        HospitalRealQuestionsPage kept = openHospitalPapers();
        waitUntil(() -> "广东省".equals(text(kept, R.id.provinceTextView)));

        // Now the value is 14,400,000 ms old, past three hours, so the page locates again and
        // overwrites the stored id with "11".
        MMKVHelper.putLong("LocalSaveProvinceIdTime", System.currentTimeMillis() - 4 * 60 * 60 * 1000);
        HospitalRealQuestionsPage located = openHospitalPapers();
        waitUntil(() -> "北京市".equals(text(located, R.id.provinceTextView)));
        assertEquals("11", MMKVHelper.getSting("LocalSaveProvinceId"));
    }

    @Test
    public void roleChosenWhereTheCurrentOneLacksTheFunctionAndChangedFromTheRoleDialog() {
        signIn("13800000018");
        // the user's role (护理护士长) has no score estimation
        call("v2/user/changerole", "role=nursy_g");
        // The page is opened by the function's key, as the menus do, not by route, and the intent
        // must still land on the score estimation page.
        PathCheckUtil.navigationByKey(app(), "rollguess");
        Intent intent = nextStartedActivity();
        assertEquals(EstimateScorePage.class.getName(), intent.getComponent().getClassName());
        EstimateScorePage page = Robolectric.buildActivity(EstimateScorePage.class, intent).setup().get();

        // the roles that have it are offered; one is picked and confirmed
        RecyclerView roles = page.findViewById(com.fenbevex.answerpracticemodule.R.id.roleRecyclerView);
        // Only the two roles that carry the function are listed.
        waitUntil(() -> roles.getChildCount() == 2);
        assertEquals(View.VISIBLE, page.findViewById(com.fenbevex.answerpracticemodule.R.id.chooseRoleLayout).getVisibility());
        assertEquals("护士", text(roles.getChildAt(0).findViewById(R.id.nameTextView)));
        assertEquals("护理专业员", text(roles.getChildAt(1).findViewById(R.id.nameTextView)));
        // A tap here only marks the row; the role changes after 确定.
        tap(roles.getChildAt(0));
        assertTrue(marked(roles.getChildAt(0), R.id.nameTextView));
        tap(shown(page.getWindow().getDecorView(), "确定"));
        waitUntil(() -> "护士".equals(text(page, com.fenbevex.answerpracticemodule.R.id.showRoleTextView)));
        // The role is read back from the server, which shows the choice was sent and not just
        // displayed.
        assertEquals("nurse", role());
        assertEquals(View.GONE, page.findViewById(com.fenbevex.answerpracticemodule.R.id.chooseRoleLayout).getVisibility());
        // The chosen role's name is also kept locally under UserInfoRoleName.
        assertEquals("护士", MMKVHelper.getSting("UserInfoRoleName"));

        // 更换: the role dialog, with the current role marked; another is taken at once
        tap(page.findViewById(com.fenbevex.answerpracticemodule.R.id.changeRoleTextView));
        // looked up by class: a progress dialog of the page's own loads may come up after it
        Dialog dialog = dialog(ChooseRoleFunctionDialog.class);
        RecyclerView dialogRoles = dialog.findViewById(R.id.dataRecyclerView);
        waitUntil(() -> dialogRoles.getChildCount() == 2);
        // The dialog marks the current role, which is now 护士 in the first row.
        assertTrue(marked(dialogRoles.getChildAt(0), R.id.nameTextView));
        assertFalse(marked(dialogRoles.getChildAt(1), R.id.nameTextView));
        // In the dialog a tap takes effect at once: there is no confirm, and the dialog closes.
        tap(dialogRoles.getChildAt(1));
        waitUntil(() -> !dialog.isShowing());
        assertEquals("nursy", role());
        assertEquals("护理专业员", text(page, com.fenbevex.answerpracticemodule.R.id.showRoleTextView));
        // Both the page label and the stored name follow the dialog's choice.
        assertEquals("护理专业员", MMKVHelper.getSting("UserInfoRoleName"));
    }

    /**
     * Reads info.user_role.key from the check-role reply for the rollguess label, so assertions
     * check the server's state rather than the screen.
     */
    private static String role() {
        return call("v4/common/check-role", "label=rollguess").getAsJsonObject("info")
                .getAsJsonObject("user_role").get("key").getAsString();
    }

    /**
     * Navigates by route, checks the started intent's target class, then builds that activity from
     * the same intent, so the page gets exactly the extras the route put in.
     */
    private static HospitalRealQuestionsPage openHospitalPapers() {
        RouteUtils.navigation("/needLoginRealQuestions/hospitalRealQuestionsPage", app(), new Bundle(), false);
        Intent intent = nextStartedActivity();
        assertEquals(HospitalRealQuestionsPage.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HospitalRealQuestionsPage.class, intent).setup().get();
    }

    /**
     * Province popup rows name their text view userRoleNameTextView, so this overload supplies
     * that id.
     */
    private static boolean marked(View province) {
        return marked(province, R.id.userRoleNameTextView);
    }

    /** A chosen cell: its name white (on blue). */
    private static boolean marked(View cell, int nameId) {
        // Compares the text colour with whiteColour resolved through the view's own context; any
        // other colour counts as not marked.
        TextView name = cell.findViewById(nameId);
        return name.getCurrentTextColor() == ContextCompat.getColor(name.getContext(), com.fenbevex.baseresmodule.R.color.whiteColour);
    }

    /**
     * Returns null instead of failing while the list has no rows or the row lacks the name view,
     * so it can be polled before the first load binds.
     */
    private static String hospitalOfFirstPaper(RecyclerView papers) {
        View first = papers.getChildAt(0);
        View name = first == null ? null : first.findViewById(R.id.hospitalNameTextView);
        return name == null ? null : text(name);
    }
}
