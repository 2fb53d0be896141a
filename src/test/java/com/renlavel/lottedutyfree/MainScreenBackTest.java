package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.renlavel.lottedutyfree.home.popup.AppClosePopupDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Back on the main screen the app asks before it closes (the app-close popup); it stays open. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenBackTest {

    @After
    public void clearKey() {
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void backOnTheMainScreenAsksBeforeClosing() throws Exception {
        Activity home = StartSupport.openMainScreen();

        home.onBackPressed();
        // the popup may wait for the app-close banners the server sends
        StartSupport.awaitNextActivity(home, 5_000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no app-close popup: " + dialog, dialog instanceof AppClosePopupDialog);
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
