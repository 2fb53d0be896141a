/*
 * Robolectric tests of the launcher intro's routing, which start it the way the device would.
 * startIntro prepares the app, sets the signing-key property, marks the run as first or returning
 * and launches the launcher intent. It returns the intent the intro started within 10 seconds, or
 * null. The tests either compare the started activity's class or, when nothing was started, check
 * that a dialog is showing. After each test, clearKey closes the screens, clears both properties
 * and stops the local server so that nothing carries over.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.LocalServer;

/**
 * The intro's routes (the manifest's launcher): the server's signing-key check decides whether the
 * app goes on; a first run goes to the first-run check, a returning run to the main screen; without
 * an answer and without a network it shows the network notice.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // networkErrorShowsTheNotice points the server URL elsewhere, and clearing it here keeps
        // that from reaching the next test.
        System.clearProperty(LocalServer.URL_PROPERTY);
        LocalServer.stop();
    }

    private Intent startIntro(boolean returning, String acceptedKey) throws Exception {
        Application app = StartSupport.prepareApp();
        // The key the intro reports is taken from this property, and the server decides whether to
        // accept it.
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, acceptedKey);
        StartSupport.setReturningRun(app, returning);
        Activity intro = StartSupport.launch(StartSupport.launcherIntent(app));
        return StartSupport.awaitNextActivity(intro, 10_000);
    }

    @Test
    public void firstRunGoesToTheFirstRunCheck() throws Exception {
        Intent next = startIntro(false, StartSupport.keyOfCertificate());
        assertNotNull("the intro opened nothing", next);
        // The first-run screen is compared by its class name as a string.
        assertEquals("com.renlavel.lottedutyfree.FirstCheckActivity", next.getComponent().getClassName());
    }

    @Test
    public void returningRunGoesToTheMainScreen() throws Exception {
        Intent next = startIntro(true, StartSupport.keyOfCertificate());
        assertNotNull("the intro opened nothing", next);
        assertEquals(AppStartTest.MAIN_SCREEN, next.getComponent().getClassName());
    }

    @Test
    public void networkErrorShowsTheNotice() throws Exception {
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);
        // no server answers and the device has no network
        LocalServer.stop();
        // No server is started at this loopback address, so the intro's request gets no answer.
        System.setProperty(LocalServer.URL_PROPERTY, "http://127.0.0.1:9/");
        // API clients made earlier are dropped, so the next ones are built from the URL set just
        // above.
        StartSupport.forgetApiClients();
        // A null active network makes the ConnectivityManager report that the device is offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Activity intro = StartSupport.launch(StartSupport.launcherIntent(app));
        // Null means the intro started no activity within the 10 seconds.
        assertNull("the intro went on without a network", StartSupport.awaitNextActivity(intro, 10_000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no network notice was shown", dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void refusedSigningKeyStopsTheStart() throws Exception {
        // This string is not the certificate's key, so the server's check refuses it.
        Intent next = startIntro(true, "a-key-of-another-certificate");
        assertNull("the intro went on although the server refused the key", next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no warning was shown", dialog);
        assertTrue(dialog.isShowing());
    }
}
