package com.fenbevex.assistant.main.nursingbasicskills;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.nursingbasicskills.ShowKnowledgePointDetailsSanJiPage;
import com.fenbevex.baselibmodule.pay.PayViewPage;
import com.fenbevex.baselibmodule.pay.dialog.ShowMixedOrderPayInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J43: the nursing basic skills tab lists the knowledge points of its package. Until the package is bought a point
 * opens as a preview in its row (not the reader), and unlocking leads to buying the package.
 */
@RunWith(RobolectricTestRunner.class)
public class NursingBasicSkillsTabTest {

    @Test
    public void aPointOfAnUnboughtPackageOpensAsAPreviewAndUnlockingLeadsToBuying() throws Exception {
        View skills = openMainTab("13800009040", "护理三基");

        TextView point = shown(skills, "生命体征(12条)");
        View row = rowOf(point);
        tap(point);
        WebView preview = row.findViewById(R.id.contentWebView);
        waitUntil(() -> loadedPage(preview).contains("生命体征包括体温"));
        assertFalse(hasStarted(ShowKnowledgePointDetailsSanJiPage.class));

        // unlocking offers the packages that hold it, or goes straight to the checkout (which stays unpaid)
        tap(shown(skills, "解锁全部内容"));
        waitUntil(() -> showing(ShowMixedOrderPayInfoDialog.class) != null || hasStarted(PayViewPage.class));
        assertFalse(hasStarted(ShowKnowledgePointDetailsSanJiPage.class));
    }

    private static View rowOf(View view) {
        View row = view;
        while (row.getId() != R.id.knowledgePointListRootLayout) {
            row = (View) row.getParent();
        }
        return row;
    }
}
