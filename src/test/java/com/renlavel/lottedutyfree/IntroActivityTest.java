package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The intro's routes (the manifest's launcher): the server's signing-key check decides whether the
 * app goes on; a first run goes to the first-run check, a returning run to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @After
    public void clearKey() {
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    private Intent startIntro(boolean returning, String acceptedKey) throws Exception {
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, acceptedKey);
        StartSupport.setReturningRun(app, returning);
        Activity intro = StartSupport.launch(StartSupport.launcherIntent(app));
        return StartSupport.awaitNextActivity(intro, 10_000);
    }

    @Test
    public void firstRunGoesToTheFirstRunCheck() throws Exception {
        Intent next = startIntro(false, StartSupport.keyOfCertificate());
        assertNotNull("the intro opened nothing", next);
        assertEquals("com.renlavel.lottedutyfree.FirstCheckActivity", next.getComponent().getClassName());
    }

    @Test
    public void returningRunGoesToTheMainScreen() throws Exception {
        Intent next = startIntro(true, StartSupport.keyOfCertificate());
        assertNotNull("the intro opened nothing", next);
        assertEquals(AppStartTest.MAIN_SCREEN, next.getComponent().getClassName());
    }

    @Test
    public void refusedSigningKeyStopsTheStart() throws Exception {
        Intent next = startIntro(true, "a-key-of-another-certificate");
        assertNull("the intro went on although the server refused the key", next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no warning was shown", dialog);
        assertTrue(dialog.isShowing());
    }
}
