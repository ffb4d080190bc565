/*
 * Tests the city subscription page of the job list under Robolectric. open() routes to the page,
 * builds it from the captured intent and waits for the provinces to load. Choices are then made by
 * clicking rows, with idle() run so that posted UI updates settle before assertions. Results are
 * checked on the page's own labels and in the server's subscription list, read back through
 * call("v2/jobs/provinces").
 */
package com.fenbevex.employmentmodule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.baselibmodule.widget.indexablerv.IndexableLayout;
import com.fenbevex.employmentmodule.choose.ChooseCityAffirmDialog;
import com.fenbevex.employmentmodule.choose.SubscribeCityPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The job list's subscription: the cities a user follows (route /needLoginEmployment/chooseProvinceCity, as the job list opens
 * it): each province counts its followed cities, choosing a city adds it, saving sends the choice; leaving with unsaved
 * changes asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeCityPageTest {

    @Test
    public void choosingACityCountsItInItsProvinceAndSavingSubscribesIt() throws Exception {
        signIn("13800004501");
        SubscribeCityPage page = open();
        // Before any choice the label counts cities followed; after a change it switches to cities
        // chosen, as the later assertion shows.
        assertEquals("您已关注0个城市", text(page.findViewById(R.id.tvChoseCities)));

        row(provinces(page), "广东省").performClick();
        idle();
        RecyclerView cities = page.findViewById(R.id.rvCity);
        waitUntil(() -> row(cities, "广州市") != null);
        // The first row of every city list is the select-all row, ahead of the cities themselves.
        assertEquals("全选", text(cities.getChildAt(0)));

        row(cities, "广州市").performClick();
        idle();
        assertEquals("您已选择1个城市:", text(page.findViewById(R.id.tvChoseCities)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rvChoseCities).getVisibility());
        // The province row text gains the count of its chosen cities in brackets.
        assertNotNull(row(provinces(page), "广东省(1)"));

        tap(shown(page.getWindow().getDecorView(), "保存"));
        // Saving finishes the page only after the request completes, hence the wait rather than an
        // immediate check.
        waitUntil(page::isFinishing);
        // The server's subscription list must now hold the chosen city's id as its first entry.
        assertEquals("4401", call("v2/jobs/provinces", "").getAsJsonObject("info").getAsJsonArray("sub").get(0)
                .getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void leavingWithUnsavedChangesAsksAndUnchangedLeavesAtOnce() throws Exception {
        signIn("13800004502");
        SubscribeCityPage unchanged = open();
        unchanged.findViewById(R.id.titleBackImageView).performClick();
        // With nothing changed, back closes the page at once and no dialog is shown.
        assertTrue(unchanged.isFinishing());

        SubscribeCityPage page = open();
        row(provinces(page), "北京市").performClick();
        RecyclerView cities = page.findViewById(R.id.rvCity);
        // The province's city list contains a city of the same name, which marks it as loaded.
        waitUntil(() -> row(cities, "北京市") != null);
        row(cities, "全选").performClick();
        idle();
        page.findViewById(R.id.titleBackImageView).performClick();
        assertFalse(page.isFinishing());
        assertTrue(dialog(ChooseCityAffirmDialog.class).isShowing());
        tapInDialog(ChooseCityAffirmDialog.class, "不保存");
        assertTrue(page.isFinishing());
        // Choosing not to save leaves the server with no subscriptions, even though all cities
        // were selected on the page.
        assertEquals(0, call("v2/jobs/provinces", "").getAsJsonObject("info").getAsJsonArray("sub").size());
    }

    private SubscribeCityPage open() throws Exception {
        RouteUtils.navigation("/needLoginEmployment/chooseProvinceCity", app(), false);
        SubscribeCityPage page = Robolectric.buildActivity(SubscribeCityPage.class, nextStartedActivity()).setup().get();
        // The province row appearing marks the province list as loaded.
        waitUntil(() -> row(provinces(page), "广东省") != null);
        return page;
    }

    private static RecyclerView provinces(SubscribeCityPage page) {
        // The province list is an IndexableLayout; its rows live in the RecyclerView inside it.
        return ((IndexableLayout) page.findViewById(R.id.rvProvince)).getRecyclerView();
    }

    /** The row of a list that shows this text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only children laid out at the moment are searched, so a row scrolled off screen counts
        // as absent, and the first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!withText(list.getChildAt(i), text).isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

}
