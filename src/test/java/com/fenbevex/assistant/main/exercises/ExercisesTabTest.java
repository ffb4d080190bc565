package com.fenbevex.assistant.main.exercises;

import static com.fenbevex.assistant.AppUser.openMainTabs;
import static com.fenbevex.assistant.AppUser.selectTab;
import static com.fenbevex.assistant.AppUser.shown;
import static com.fenbevex.assistant.AppUser.texts;

import android.view.View;

import com.fenbevex.assistant.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: the question-bank tab shows the role's catalogue (answerpractice's TopicCatalogueFragment). */
@RunWith(RobolectricTestRunner.class)
public class ExercisesTabTest {

    @Test
    public void theQuestionBankTabShowsTheCatalogue() throws Exception {
        MainTabActivity main = openMainTabs("13800009050");
        View bank = selectTab(main, "题库");

        shown(bank, "第一章 基础护理");
        System.out.println("BANK " + texts(bank));
    }
}
