/*
 * Launches the app as a first run on a fixed device id and taps through the permission guide and
 * the marketing agreement, each found by polling the shown dialogs. It then waits for the check
 * screen to start the main screen and asserts that the agreement was stored: "Y" in the "tms"
 * preferences, the first-run device info set to "false", and no tmsAlertPopup extra on the main
 * screen's intent. A second launch from the launcher must go straight to the main screen. The
 * signing key property is set before the first launch and cleared after the test.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.home.popup.AuthorityPopupDialog;
import com.renlavel.lottedutyfree.home.popup.MarketingPopupDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A first run: after the permission guide the first-run check asks for the marketing agreement;
 * the answer is kept for the push service, the main screen opens, and the next start skips both
 * popups and goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunAgreementTest {

    /**
     * Runs after the test whether it passed or failed.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void agreementIsKeptAndNotAskedAgain() throws Exception {
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        // false marks this as a first run, so the start goes through the first-run check.
        StartSupport.setReturningRun(app, false);
        // the device's id, from which the app makes the UUID the push service knows the device by
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2a9be07d4411");
        // The launcher screen's next started activity is the first-run check; up to 10 seconds are
        // allowed for it before it is launched itself.
        Intent first = StartSupport.awaitNextActivity(StartSupport.launch(StartSupport.launcherIntent(app)), 10_000);
        assertNotNull("the first run opened nothing", first);
        Activity check = StartSupport.launch(first);

        AuthorityPopupDialog guide = await(AuthorityPopupDialog.class);
        assertNotNull("the first run showed no permission guide", guide);
        guide.findViewById(R.id.auth_ok_btn).performClick();
        MarketingPopupDialog agreement = await(MarketingPopupDialog.class);
        assertNotNull("the first run asked for no marketing agreement", agreement);
        agreement.findViewById(R.id.tv_marketing_confirm).performClick();

        // the agreement goes to the push server first; its loading dialog shows meanwhile
        Intent home = null;
        // Polls up to 3 seconds, idling the main looper and reading the check screen's next
        // started activity each round, since the main screen starts only after the push server
        // answers.
        for (long end = System.currentTimeMillis() + 3_000; home == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            home = shadowOf(check).getNextStartedActivity();
        }
        assertNotNull("the agreement did not lead to the main screen", home);
        assertEquals(AppStartTest.MAIN_SCREEN, home.getComponent().getClassName());
        // A missing extra reads as false, so the assertion fails only if the intent carries true.
        assertFalse("the agreement was not kept", home.getBooleanExtra("tmsAlertPopup", false));
        // The empty default makes a missing value fail the comparison with "Y".
        assertEquals("Y", app.getSharedPreferences("tms", Context.MODE_PRIVATE).getString("adAgreeYn", ""));
        assertEquals("false", StringUtils.getDeviceInfoString(app, "deviceinfo_isfirst"));

        // The returning-run flag is left as it was set for the first run; what the first run
        // stored decides where this start goes.
        Intent next = StartSupport.awaitNextActivity(StartSupport.launch(StartSupport.launcherIntent(app)), 10_000);
        assertNotNull("the next start opened nothing", next);
        assertEquals("the next start asked again", AppStartTest.MAIN_SCREEN, next.getComponent().getClassName());
    }

    /**
     * Polls up to 3 seconds, idling the main looper by 100 ms of its clock each round, and returns
     * the first shown dialog of the type that is still showing, so a dismissed dialog is never
     * returned; null on timeout.
     */
    private static <T extends Dialog> T await(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 3_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    return type.cast(dialog);
                }
            }
            Thread.sleep(20);
        }
        return null;
    }
}
