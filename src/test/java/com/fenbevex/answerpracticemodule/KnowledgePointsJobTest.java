/*
 * Drives the knowledge points list as a signed-in user. The cases are a free point's details with
 * its PDF shared on, a paid point's checkout, and a point unlocked by sharing. chapter opens the
 * list, waits until both loads have arrived, expands the named chapter and checks that the given
 * point appears under it. A paid point opens no details page: the started intent is read, its
 * PayHolder is checked, and the checkout page is built from that same intent. The sharing test
 * compares the bytes handed on with the file the stub server serves.
 */
package com.fenbevex.answerpracticemodule;

import static com.fenbevex.answerpracticemodule.PracticeUser.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenbevex.answerpracticemodule.ui.knowledgepoint.KnowledgePointDetailsPage;
import com.fenbevex.answerpracticemodule.ui.knowledgepoint.KnowledgePointListPage;
import com.fenbevex.answerpracticemodule.ui.sharepdf.SharePdfPage;
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder;
import com.fenbevex.baselibmodule.pay.PayViewPage;
import com.fenbevex.testsupport.FileSharing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Knowledge points, a free one's details and its PDF shared to WeChat; a paid one goes to checkout and stays locked;
 * one unlocked by sharing opens with its text.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgePointsJobTest {

    /** Opens the knowledge points list as the program does and opens the chapter of this name. */
    private static KnowledgePointListPage chapter(String chapter, String point) throws Exception {
        KnowledgePointListPage list = open("/needLoginExamPractice/knowledgePointList", null, KnowledgePointListPage.class);
        View root = list.getWindow().getDecorView();
        // the list loads twice as the page opens (on resume, and after the role check, under a progress dialog):
        // a chapter opened before the second load has come would close again
        waitUntilSettled(() -> {
            layout(list);
            return !withText(root, chapter).isEmpty() && !ShadowDialog.getLatestDialog().isShowing();
        });
        // Layout runs once more after the wait, so the chapter row is in place for the tap.
        layout(list);
        tap(shown(root, chapter));
        // The point's name shows only once the chapter has expanded beneath it.
        shown(root, point);
        return list;
    }

    @Test
    public void aFreePointOpensAndItsPdfComesToThePrintPage() throws Exception {
        FileSharing.newProcess();
        signIn("13900027001");
        KnowledgePointListPage list = chapter("基础护理学", "生命体征的观察与测量");
        View root = list.getWindow().getDecorView();
        // The other chapters stay listed while this one is expanded.
        assertFalse(withText(root, "内科护理学").isEmpty());
        assertFalse(withText(root, "无菌技术与隔离").isEmpty());
        tap(shown(root, "生命体征的观察与测量"));

        KnowledgePointDetailsPage details = opened(KnowledgePointDetailsPage.class);
        TextView title = details.findViewById(R.id.titleTextViewDetails);
        waitUntil(() -> "生命体征的观察与测量".equals(title.getText().toString()));
        assertEquals("护考助手考点精讲", ((TextView) details.findViewById(R.id.fromTextView)).getText().toString());
        // "无" as the previous point means this is the first point; the next point is the one
        // listed after it.
        assertEquals("无", ((TextView) details.findViewById(R.id.lastStepTextView)).getText().toString());
        assertEquals("无菌技术与隔离", ((TextView) details.findViewById(R.id.nextStepTextView)).getText().toString());
        WebView content = details.findViewById(R.id.webView);
        // The point's text is read from the page loaded into the WebView.
        assertTrue(loadedPage(content).contains("腋温36.0～37.0℃"));

        tap(withText(details.getWindow().getDecorView(), "打印").get(0));
        SharePdfPage print = opened(SharePdfPage.class);
        assertEquals("打印", ((TextView) print.findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)).getText().toString());
        assertEquals("生命体征的观察与测量.PDF", ((TextView) print.findViewById(R.id.articleTitle)).getText().toString());

        // sharing downloads the point's file, then hands it to WeChat through the app's file provider
        FileSharing.installWechat(print);
        tap(withText(print.getWindow().getDecorView(), "分享").get(0));
        // The expected bytes are the stub server's own file for this point, under the directory
        // named by the stub.server.data system property.
        byte[] pdf = Files.readAllBytes(Paths.get(System.getProperty("stub.server.data"), "files", "knowledge_k11.pdf"));
        // The bytes that reached WeChat through the next started intent must equal that file byte
        // for byte.
        assertArrayEquals(pdf, FileSharing.sharedToWechat(print, nextStartedActivity()));
    }

    @Test
    public void aPaidPointGoesToCheckoutAndStaysLocked() throws Exception {
        signIn("13900027002");
        KnowledgePointListPage list = chapter("内科护理学", "急性心肌梗死的护理（付费）");
        tap(withText(list.getWindow().getDecorView(), "急性心肌梗死的护理（付费）").get(0));

        Intent pay = nextStartedActivity();
        assertEquals(PayViewPage.class.getName(), pay.getComponent().getClassName());
        PayHolder holder = (PayHolder) pay.getSerializableExtra("payParametersInfo");
        // The checkout parameters name the goods as a knowledge point with id k23, at the price
        // and unlock title the page then shows.
        assertEquals("knowledge", holder.getParameters().get("type"));
        assertEquals("k23", holder.getParameters().get("goods_id"));
        assertEquals("9.9", holder.getPrice());
        assertEquals("解锁“急性心肌梗死的护理（付费）”", holder.getName());
        // The checkout page is built from the same intent and fully set up, so its price view can
        // be read.
        PayViewPage checkout = Robolectric.buildActivity(PayViewPage.class, pay).setup().get();
        assertEquals("9.9", ((TextView) checkout.findViewById(com.fenbevex.baselibmodule.R.id.priceTextView)).getText().toString());
        // With no payment made, the detail call for k23 still answers "007004".
        assertEquals("007004", call("v2/knowledge/detail", "id=k23").get("code").getAsString());
    }

    @Test
    public void aPointUnlockedBySharingOpensWithItsText() throws Exception {
        signIn("13900027003");
        KnowledgePointListPage list = chapter("内科护理学", "糖尿病的护理（会员）");
        tap(withText(list.getWindow().getDecorView(), "糖尿病的护理（会员）").get(0));

        KnowledgePointDetailsPage details = opened(KnowledgePointDetailsPage.class);
        TextView title = details.findViewById(R.id.titleTextViewDetails);
        waitUntil(() -> "糖尿病的护理（会员）".equals(title.getText().toString()));
        WebView content = details.findViewById(R.id.webView);
        // The unlocked point's content loads into the WebView with its text, just as a free
        // point's does.
        assertTrue(loadedPage(content).contains("胰岛素注射部位需轮换"));
    }
}
