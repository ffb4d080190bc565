/*
 * Follows the exam zone tab's course book into its reader. The test checks the chapter id the
 * reader receives, its page counter, and its purchase prompt. Paging uses the reader's own
 * next-page control.
 */
package com.fenbevex.assistant.main.examzone;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.widget.dialog.pay.CoursePayDialog;

import com.fenbevex.assistant.main.examzone.details.ShowKnowledgePointDetailsExamZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The exam zone tab shows the role's packages and its course book; a free chapter opens the reader, which pages
 * on through the free pages and asks to buy the book at a paid one.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamZoneTabTest {

    @Test
    public void examZoneShowsPackagesAndTheBookWhoseFreeChapterOpensTheReader() throws Exception {
        View zone = openMainTab("13800009030", "护考专区");

        shown(zone, "护士资格考试全科通关包");
        tap(shown(zone, "第一章 生命体征"));
        ShowKnowledgePointDetailsExamZone reader = opened(ShowKnowledgePointDetailsExamZone.class);
        // The tapped chapter reaches the reader as KEY_CLICK_DATA_ID, here bn11.
        assertEquals("bn11", reader.getIntent().getExtras().getString("KEY_CLICK_DATA_ID"));
        View page = reader.getWindow().getDecorView();
        shown(page, "体温");
        // The counter starts at page 1 of 3, on the first chapter's page.
        assertEquals("1", ((TextView) reader.findViewById(R.id.numberTextView)).getText().toString());
        assertEquals("3", ((TextView) reader.findViewById(R.id.allNumberTextView)).getText().toString());

        // the next page is free too; the one after it is paid: the reader asks to buy the book
        tap(shown(page, "下一页"));
        shown(page, "脉搏");
        tap(shown(page, "下一页"));
        // The third page is paid, so the tap opens CoursePayDialog instead of turning. The title
        // stays on the second page's heading.
        dialog(CoursePayDialog.class);
        assertEquals("脉搏", ((TextView) reader.findViewById(R.id.titleCenterTextView)).getText().toString());
    }
}
