package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.renlavel.lottedutyfree.home.popup.AppClosePopupDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Back on the main screen the app asks before it closes (the app-close popup); it stays open. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenBackTest {

    @After
    public void clearKey() {
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void backOnTheMainScreenAsksBeforeClosing() throws Exception {
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);
        Intent main = StartSupport.awaitNextActivity(StartSupport.launch(StartSupport.launcherIntent(app)), 10_000);
        assertNotNull(main);
        Activity home = StartSupport.launch(main);
        assertEquals(AppStartTest.MAIN_SCREEN, home.getClass().getName());
        StartSupport.awaitNextActivity(home, 2_000);
        // the splash over the main screen takes back presses until its time is up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // the first launch's language gate is closed first
        Dialog gate = ShadowDialog.getLatestDialog();
        if (gate != null) {
            gate.dismiss();
        }

        home.onBackPressed();
        // the popup may wait for the app-close banners the server sends
        StartSupport.awaitNextActivity(home, 5_000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no app-close popup: " + dialog, dialog instanceof AppClosePopupDialog);
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
