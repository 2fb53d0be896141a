package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.setting.PrivateSettingActivityNew;

import app.link.LinkMover;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings: the settings link of the main screen (LinkMover's "/mypage/getSetting" route) opens the
 * settings screen; switching the advertising-push agreement on sends it to the server and, once the
 * server accepts it, keeps "Y" as the device's marketing agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPushAgreementTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void switchingPushAgreementOnSavesIt() throws Exception {
        Application app = StartSupport.prepareApp();
        // a device has an ANDROID_ID (the app's device id is made from it); Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f");
        Activity home = StartSupport.launch(StartSupport.startToMainScreen(app, launcher -> launcher));
        assertEquals(AppStartTest.MAIN_SCREEN, home.getClass().getName());

        LinkMover.openUrl(home, "https://localhost/kor/mypage/getSetting");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull("the settings link opened no screen", open);
        assertEquals(PrivateSettingActivityNew.class.getName(), open.getComponent().getClassName());
        Activity settings = StartSupport.launch(open);

        String pushRow = settings.getString(R.string.setting_toggle_ad_push);
        View toggle = StartSupport.settingsToggle(settings, pushRow, 10_000);
        assertNotNull("the settings list shows no push agreement row", toggle);
        assertTrue(!toggle.isSelected());
        toggle.performClick();

        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !"Y".equals(StringUtils.getDeviceInfoString(app, "mkt_yn"))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Y", StringUtils.getDeviceInfoString(app, "mkt_yn"));
        assertEquals("Y", LotteApplication.isMktFlag);
        assertTrue("the push row does not show the agreement", StartSupport.settingsToggle(settings, pushRow, 2_000).isSelected());
    }
}
