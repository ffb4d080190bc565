/*
 * Opens the exam zone's order detail page for book b1 by route and follows it from the chapter
 * list to the checkout. The page is built from the intent the route started, and the two chapters
 * and the first chapter's sections are checked by their titles. A tap on the second chapter must
 * then start the pay page, with the book's type, id, price and name carried in the PayHolder. The
 * checkout built from that intent must show the same values.
 */
package com.fenbevex.baselibmodule;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.examzone.orderdetails.ExamZoneOrderDetailsPage;
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder;
import com.fenbevex.baselibmodule.pay.PayViewPage;
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The exam zone's order detail: a course book's page as an order or a study package opens it (route
 * /needLogin/showOrderDetailsPageExamZone), its chapters and sections; a section not free leads to buying the book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ExamZoneOrderDetailsTest {

    @Test
    public void bookOrderDetailsListsTheBookAndAPaidSectionLeadsToItsCheckout() {
        signIn("13800000042");
        Bundle bundle = new Bundle();
        // The book's id travels under KEY_CLICK_FILE_ID.
        bundle.putString("KEY_CLICK_FILE_ID", "b1");
        RouteUtils.navigation("/needLogin/showOrderDetailsPageExamZone", app(), bundle, false);
        Intent intent = nextStartedActivity();
        assertEquals(ExamZoneOrderDetailsPage.class.getName(), intent.getComponent().getClassName());
        ExamZoneOrderDetailsPage page = Robolectric.buildActivity(ExamZoneOrderDetailsPage.class, intent).setup().get();

        assertEquals("学习资料详情", text(page, R.id.titleCenterTextView));
        RecyclerView chapters = page.findViewById(R.id.knowledgePointRecyclerView);
        // Two chapter rows, both within the fixed screen size set by @Config.
        waitUntil(() -> chapters.getChildCount() == 2);
        assertEquals("护考口袋书·基础护理", text(page, R.id.knowledgeTittleTextView));
        assertEquals("第一章 生命体征", text(chapters.getChildAt(0).findViewById(R.id.showTitleTextView)));
        assertEquals("第二章 无菌技术", text(chapters.getChildAt(1).findViewById(R.id.showTitleTextView)));

        // the first chapter opens to its sections
        View first = chapters.getChildAt(0);
        RecyclerView sections = first.findViewById(R.id.itemRecyclerView);
        // Sections start collapsed; only the arrow area, leftImageViewLayout, opens them.
        assertFalse(sections.isShown());
        tap(first.findViewById(R.id.leftImageViewLayout));
        waitUntil(() -> sections.isShown() && sections.getChildCount() == 2);
        assertEquals("体温", text(sections.getChildAt(0).findViewById(R.id.showTitleTextView)));

        // the second chapter's section is not free and the book is not bought: no package holds it, so the book alone
        tap(chapters.getChildAt(1));
        // A tap on the whole row, not on the arrow, is what leads to buying, so the next started
        // activity must be the pay page.
        Intent pay = nextStartedActivity();
        assertEquals(PayViewPage.class.getName(), pay.getComponent().getClassName());
        // The pay parameters arrive as one serialized PayHolder under payParametersInfo.
        PayHolder holder = (PayHolder) pay.getSerializableExtra("payParametersInfo");
        assertEquals("course_xhq", holder.getParameters().get("type"));
        assertEquals("b1", holder.getParameters().get("goods_id"));
        // The price travels as the string "12.9" and is compared as text.
        assertEquals("12.9", holder.getPrice());
        assertEquals("解锁“护考口袋书·基础护理”", holder.getName());
        // Building the checkout from the same intent shows whether it displays what the holder
        // carried.
        PayViewPage checkout = Robolectric.buildActivity(PayViewPage.class, pay).setup().get();
        assertEquals("解锁“护考口袋书·基础护理”", text(checkout, R.id.showNameTextView));
        assertEquals("12.9", text(checkout, R.id.priceTextView));
    }
}
