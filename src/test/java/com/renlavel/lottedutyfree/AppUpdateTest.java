/*
 * Starts the app with the installed package's versionName overwritten, waits for the main screen
 * to show a NewUpdateDialog, presses the dialog's first button, and checks the store intent it
 * starts. A forced dialog must also finish the main screen and kill the process, while an optional
 * one must do neither. Version 6.0.0 is expected to get the forced dialog and 6.9.0 the optional
 * one. clearKey resets process-wide state after each test: killed processes,
 * LotteApplication.isUpdating and the dialog's force flag. These outlive a single test in the same
 * JVM.
 */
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
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renlavel.lottedutyfree.tablet.dialog.NewUpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.List;

/**
 * The main screen's version check: an installed version older than the server's minimum gets the
 * forced update dialog, whose button opens the store and closes the app; one older than the latest
 * only gets the optional one, after which the app goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        ShadowProcess.clearKilledProcesses();
        // the forced update ended the process: the next start is a new one
        LotteApplication.isUpdating = false;
        // The force flag is set through a static call, so it is reset here rather than with the
        // dialog.
        NewUpdateDialog.setForceUpdate(false);
    }

    @Test
    public void forcedUpdateOpensTheStoreAndClosesTheApp() throws Exception {
        Activity home = startInstalledVersion("6.0.0");
        NewUpdateDialog dialog = awaitUpdateDialog(8_000);
        assertNotNull("an app below the server's minimum version got no update dialog", dialog);

        Intent store = pressUpdate(home, dialog);
        assertTrue("the app went on without the update", home.isFinishing());
        assertTrue("the process was not ended", ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    @Test
    public void optionalUpdateLetsTheAppGoOn() throws Exception {
        Activity home = startInstalledVersion("6.9.0");
        NewUpdateDialog dialog = awaitUpdateDialog(8_000);
        assertNotNull("an app below the latest version got no update dialog", dialog);

        Intent store = pressUpdate(home, dialog);
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        assertFalse("an optional update closed the app", home.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Starts the app from the launcher with the installed package at version and returns the main screen. */
    private static Activity startInstalledVersion(String version) throws Exception {
        Application app = StartSupport.prepareApp();
        // The package info is changed before launch, so the version check on the main screen reads
        // this value instead of the build's own version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);
        // The launcher's first screen is launched only to capture the intent it starts next. The
        // main screen is then launched from that intent, where its version check runs.
        Intent main = StartSupport.awaitNextActivity(StartSupport.launch(StartSupport.launcherIntent(app)), 10_000);
        assertNotNull("the start did not open the main screen", main);
        assertEquals(AppStartTest.MAIN_SCREEN, main.getComponent().getClassName());
        return StartSupport.launch(main);
    }

    /**
     * Each pass advances the main looper by 200 ms of virtual time and then scans the shown
     * dialogs. The loop is bounded by wall-clock millis, and on timeout it returns null, which the
     * callers assert against.
     */
    private static NewUpdateDialog awaitUpdateDialog(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (Dialog dialog : shown) {
                // ShadowDialog can still list dialogs that were dismissed, so isShowing filters
                // those out.
                if (dialog instanceof NewUpdateDialog && dialog.isShowing()) {
                    return (NewUpdateDialog) dialog;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Presses the dialog's button and returns the activity it started. */
    private static Intent pressUpdate(Activity home, NewUpdateDialog dialog) {
        // The first Button in depth-first order is pressed, so in a dialog with several buttons
        // the one earliest in the tree is used.
        Button button = findButton(dialog.getWindow().getDecorView());
        assertNotNull("the update dialog has no button", button);
        // The list is cleared first so that getNextStartedActivity returns the intent started by
        // this click, not one left over from startup.
        shadowOf(home).clearNextStartedActivities();
        button.performClick();
        // Runs the work the click posted, such as the dismissal, before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertNotNull("the update button opened nothing", store);
        return store;
    }

    /**
     * Uses the same depth-first search as findPager but without the visibility check.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
