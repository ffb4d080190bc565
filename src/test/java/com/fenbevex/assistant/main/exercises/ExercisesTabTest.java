/*
 * Opens the question-bank tab on a fixed phone-sized screen. It checks the catalogue, the chapter
 * locked behind a share, and the pager whose tabs are the catalogue's kinds.
 */
package com.fenbevex.assistant.main.exercises;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenbevex.answerpracticemodule.ui.practice.AnswerPage;
import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.widget.dialog.SharePracticeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The question-bank tab shows the role's catalogue (answerpractice's TopicCatalogueFragment) by its kinds; a failed
 * share unlocks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ExercisesTabTest {

    @Test
    public void theQuestionBankTabShowsTheCatalogue() throws Exception {
        View bank = openMainTab("13800009050", "题库");

        shown(bank, "第一章 基础护理");

        // a chapter unlocked by sharing: WeChat is not on this phone, the share fails and unlocks nothing, so the
        // chapter offers the share again rather than opening its questions
        tap(shown(bank, "第四章 急救护理（分享解锁）"));
        // Kept so that a later share dialog can be told apart from this one.
        SharePracticeDialog share = dialog(SharePracticeDialog.class);
        tap(shown(share.getWindow().getDecorView(), "微信好友"));
        tap(shown(bank, "第四章 急救护理（分享解锁）"));
        // The wait ends on either outcome: the questions starting, or a share dialog showing that
        // is a different instance from the first. The assert then rules out the questions.
        waitUntil(() -> hasStarted(AnswerPage.class)
                || showing(SharePracticeDialog.class) != null && showing(SharePracticeDialog.class) != share);
        assertFalse(hasStarted(AnswerPage.class));

        // the catalogue's kinds are tabs of their own
        ViewPager kinds = bank.findViewById(R.id.tabViewPager);
        // The first kind is selected on open. Tapping the mock exam tab must move the pager to
        // index 1.
        assertEquals(0, kinds.getCurrentItem());
        tap(shown(bank, "模拟考试"));
        waitUntil(() -> kinds.getCurrentItem() == 1);
    }
}
