package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.setting.PrivateSettingActivityNew;

import app.link.LinkMover;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings: for a signed-in member on a device with an enrolled fingerprint, switching the fast
 * (biometric) login on in the settings screen that the main screen's settings link opens tells the
 * shop's page to keep fast login for this device (the page's setFpLoginCookieToApp), shows the
 * switch on and confirms the day it was set.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFastLoginTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the member signs out, as the next test's app starts signed out
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void fastLoginSwitchTellsTheShopToKeepIt() throws Exception {
        Activity home = StartSupport.openMainScreen();
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f");
        ShadowBiometricManager biometrics = Shadow.extract(home.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        StartSupport.signInMember();

        LinkMover.openUrl(home, "https://localhost/kor/mypage/getSetting");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull("the settings link opened no screen", open);
        assertEquals(PrivateSettingActivityNew.class.getName(), open.getComponent().getClassName());
        Activity settings = StartSupport.launch(open);

        View toggle = StartSupport.settingsToggle(settings, settings.getString(R.string.setting_toggle_fastlogin), 10_000);
        assertNotNull("the settings list shows no fast login row", toggle);
        assertFalse(toggle.isSelected());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the fast login switch is not on", toggle.isSelected());
        WebView page = LotteApplication.getInstance().getWebView();
        assertEquals("setFpLoginCookieToApp('Y')", shadowOf(page).getLastEvaluatedJavascript());
        String agreed = settings.getString(R.string.marketingAgreedSuffix);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 50 && texts.stream().noneMatch(text -> text.endsWith(agreed)); i++) {
            texts = StartSupport.shownTexts(settings, 40, "");
            Thread.sleep(20);
        }
        assertTrue("no confirmation of the day: " + texts, texts.stream().anyMatch(text -> text.endsWith(agreed)));
    }
}
