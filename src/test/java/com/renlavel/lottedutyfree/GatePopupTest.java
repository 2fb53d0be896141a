/*
 * Starts the main screen as the first of a new run and waits for the gate dialog. Its language
 * button must start the web screen on the base URL's "setting/language" page. A second start of
 * the main screen in the same run must not show the gate again. The shared start helper sets the
 * signing key and marks each start as a returning run, so the launcher goes straight to the main
 * screen.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.renlavel.lottedutyfree.home.popup.GatePopupDialog;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The first main screen of a run shows the gate (the shop and the user's country and departure);
 * its language button opens the language settings page, and the gate does not show again in the run.
 */
@RunWith(RobolectricTestRunner.class)
public class GatePopupTest {

    /**
     * Closes the screens and clears the signing key after the test, pass or fail.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void gateOpensTheLanguageSettingsAndShowsOncePerRun() throws Exception {
        Application app = StartSupport.prepareApp();
        // a new process: the gate has not shown yet
        LotteApplication.isFirstLaunch = true;
        Activity home = startMainScreen(app);
        GatePopupDialog gate = awaitGate(10_000);
        assertNotNull("the first main screen of the run showed no gate", gate);

        // Clears earlier starts so the next started activity read below is the one the button
        // opened.
        shadowOf(home).clearNextStartedActivities();
        gate.findViewById(R.id.popup_change_language_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertNotNull("the language button opened nothing", settings);
        assertEquals(SubWebActivity.class.getName(), settings.getComponent().getClassName());
        // The expected link is the base URL from ServerUrls with true as its second argument,
        // followed by "setting/language".
        assertEquals(ServerUrls.getBaseUrl(home, true) + "setting/language", settings.getStringExtra("linkUrl"));

        // isFirstLaunch is not reset before this start, so it counts as the same run.
        startMainScreen(app);
        // Only 3 seconds: the gate is expected to stay away, so this wait always runs to its end
        // when the test passes.
        assertNull("the gate showed again in the same run", awaitGate(3_000));
    }

    /**
     * The launcher screen's next started activity, awaited up to 10 seconds, must be the main
     * screen; that intent is then launched and its activity returned.
     */
    private static Activity startMainScreen(Application app) throws Exception {
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);
        Intent main = StartSupport.awaitNextActivity(StartSupport.launch(StartSupport.launcherIntent(app)), 10_000);
        assertNotNull("the start did not open the main screen", main);
        return StartSupport.launch(main);
    }

    /**
     * Polls until millis have passed, idling the main looper by 200 ms of its clock each round;
     * returns the first gate that is still showing, or null.
     */
    private static GatePopupDialog awaitGate(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof GatePopupDialog && dialog.isShowing()) {
                    return (GatePopupDialog) dialog;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }
}
