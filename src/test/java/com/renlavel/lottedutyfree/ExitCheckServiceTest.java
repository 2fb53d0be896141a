/*
 * Switches the app to Japanese, opens the main screen and picks the ExitCheckService start out of
 * the application's started services. Posting the hidden web view's ready event lets the main
 * popup show, and the main looper is pumped until the popup's shown flag for the locale is set.
 * The service is then created and started with the same intent the screen sent. Calling
 * onTaskRemoved on it must clear that flag and make the service stop itself. The after-method
 * restores the earlier language, closes the screens and clears the signing key property.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.renlavel.lottedutyfree.common.event.HiddenWebViewReady;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.home.popup.MainPopupDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The main screen starts ExitCheckService; when the user swipes the app's task away, Android tells
 * the service (onTaskRemoved), which forgets that the main popup was shown, so the next start shows
 * it again, and stops itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitCheckServiceTest {

    /**
     * Language code from before the switch; it stays null until the test gets there, so the
     * after-method only restores a language this test changed.
     */
    private String before;

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        if (before != null) {
            LocaleManager.changeLanguage(RuntimeEnvironment.getApplication(), before);
        }
    }

    @Test
    public void removedTaskForgetsTheShownMainPopup() throws Exception {
        // a user of the Japanese site, which has live main popups
        before = LotteApplication.currentLanguage.getLangCode();
        LocaleManager.changeLanguage(RuntimeEnvironment.getApplication(), "ja");
        Activity home = StartSupport.openMainScreen();
        Intent started = null;
        // Drains the application's queue of started services; intents without a component or for
        // other services are skipped, and the last ExitCheckService intent is kept.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && ExitCheckService.class.getName().equals(next.getComponent().getClassName())) {
                started = next;
            }
        }
        assertNotNull("the main screen started no exit check", started);

        // the main popup shows once the hidden web page is ready
        EventBus.getDefault().post(new HiddenWebViewReady());
        // Waits up to 8 seconds of real time; each round idles the main looper by 200 ms of its
        // clock, then sleeps 20 ms so work from other threads can post back.
        for (long end = System.currentTimeMillis() + 8_000;
             !MainPopupDialog.shownFlags.isShownForLocale() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("the main popup did not show", MainPopupDialog.shownFlags.isShownForLocale());
        Dialog popup = ShadowDialog.getLatestDialog();
        // A missing dialog does not fail the test; the shown flag asserted above is the check.
        if (popup != null) {
            popup.dismiss();
        }

        // Start flags 0 and start id 1; building with the captured intent gives the service the
        // extras the main screen sent.
        ServiceController<ExitCheckService> service = Robolectric.buildService(ExitCheckService.class, started).create().startCommand(0, 1);
        // The main screen's intent stands for the root intent of the removed task.
        service.get().onTaskRemoved(home.getIntent());
        assertFalse("the next start would not show the main popup", MainPopupDialog.shownFlags.isShownForLocale());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
