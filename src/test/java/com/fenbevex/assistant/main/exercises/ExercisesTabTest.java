package com.fenbevex.assistant.main.exercises;

import static com.fenbevex.assistant.AppUser.openMainTabs;
import static com.fenbevex.assistant.AppUser.selectTab;
import static com.fenbevex.assistant.AppUser.shown;
import static com.fenbevex.assistant.AppUser.tap;
import static com.fenbevex.assistant.AppUser.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenbevex.assistant.R;
import com.fenbevex.assistant.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: the question-bank tab shows the role's catalogue (answerpractice's TopicCatalogueFragment) by its kinds. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesTabTest {

    @Test
    public void theQuestionBankTabShowsTheCatalogue() throws Exception {
        MainTabActivity main = openMainTabs("13800009050");
        View bank = selectTab(main, "题库");

        shown(bank, "第一章 基础护理");

        // the catalogue's kinds are tabs of their own
        ViewPager kinds = bank.findViewById(R.id.tabViewPager);
        assertEquals(0, kinds.getCurrentItem());
        tap(shown(bank, "模拟考试"));
        waitUntil(() -> kinds.getCurrentItem() == 1);
    }
}
