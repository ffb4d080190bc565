/*
 * Opens the mine tab for two users. It checks the user centre shown and the screens its menus
 * open, including the customer service web page.
 */
package com.fenbevex.assistant.main.mine;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.fenbevex.accountsmodule.note.mine.NotesListPage;
import com.fenbevex.accountsmodule.setting.SettingPage;
import com.fenbevex.assistant.R;
import com.fenbevex.assistant.main.webview.KfWebViewPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mine tab (MineFragment): the signed-in user's centre and its menus; the customer service page opens
 * from it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineShowsTheUserAndItsMenusOpenTheirScreens() throws Exception {
        View mine = openMainTab("13800009002", "我的");

        // The phone number shows masked: the first three and last four digits are kept, and
        // asterisks replace the middle four.
        shown(mine, "手机号：138****9002");
        tap(shown(mine, "我的笔记"));
        started(NotesListPage.class);
        tap(shown(mine, "设置"));
        started(SettingPage.class);
    }

    @Test
    public void customerServiceOpensTheServicePageTheUserCentreNames() throws Exception {
        View mine = openMainTab("13800009003", "我的");
        shown(mine, "手机号：138****9003");

        tap(shown(mine, "在线客服"));
        // The page gets a fixed title and loads the service address the user centre gives.
        KfWebViewPage service = opened(KfWebViewPage.class);
        assertEquals("客服", ((android.widget.TextView) service.findViewById(R.id.titleCenterTextView)).getText().toString());
        assertEquals("https://api.example/files/kf.html",
                shadowOf((WebView) service.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
