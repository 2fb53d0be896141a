package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.renlavel.lottedutyfree.common.webview.MySubWebActivity;
import com.renlavel.lottedutyfree.setting.PrivateSettingActivityNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.link.LinkMover;
import stubserver.LocalServer;

/**
 * My page: the "my" button of the settings screen's action bar (the screen the main screen's
 * settings link opens) opens the my page web screen on the shop's my page from the stand-in
 * server (through its login page while signed out); the page's call in the app's URL scheme,
 * ConfigManager.showNativeSetting, opens the app's settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageWebTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void myButtonOpensMyPageWhoseSettingCallOpensSettings() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, "https://localhost/kor/mypage/getSetting");
        Activity settingsScreen = StartSupport.launch(shadowOf(home).getNextStartedActivity());
        StartSupport.waitFor(settingsScreen, R.id.shelf_fifth_layout, 5_000).performClick();
        Intent open = shadowOf(settingsScreen).getNextStartedActivity();
        assertNotNull("the my button opened no screen", open);
        assertEquals(MySubWebActivity.class.getName(), open.getComponent().getClassName());

        Activity screen = StartSupport.launch(open);
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = screen.findViewById(R.id.webview_main);
        String url = shadowOf(page).getLastLoadedUrl();
        assertNotNull("the my page screen loaded nothing", url);
        // signed out, the shop's login page opens first, returning to the my page
        Uri loaded = Uri.parse(url);
        assertTrue("not the stand-in server's login page: " + url,
                url.startsWith(LocalServer.start()) && loaded.getPath().endsWith("/member/login"));
        assertTrue("the login page does not return to the my page: " + url,
                loaded.getQueryParameter("returnurl").endsWith("/mypage/napp/myPageSubmain"));

        Uri shortcut = ShortcutManagerCompat.getDynamicShortcuts(home).get(0).getIntent().getData();
        Uri call = shortcut.buildUpon().clearQuery()
                .appendQueryParameter("class", "ConfigManager")
                .appendQueryParameter("method", "showNativeSetting")
                .build();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StartSupport.pageRequest(call));
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the page's call opened no screen", settings);
        assertEquals(PrivateSettingActivityNew.class.getName(), settings.getComponent().getClassName());
    }
}
