package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;

import com.renlavel.lottedutyfree.common.event.HiddenWebViewReady;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.home.popup.GatePopupDialog;
import com.renlavel.lottedutyfree.home.popup.MainPopupDialog;
import com.tmall.ultraviewpager.UltraViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The main popup: the server's live popups of the user's language (the Japanese site has two) show
 * in the main screen's popup once the start is done; "don't show today" keeps it from showing on
 * the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPopupTest {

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
    public void closedForTodayItStaysClosedOnTheNextStart() throws Exception {
        Application app = StartSupport.prepareApp();
        before = LotteApplication.currentLanguage.getLangCode();
        // a user of the Japanese site
        LocaleManager.changeLanguage(app, "ja");

        MainPopupDialog popup = startAndAwaitMainPopup(app, 8_000);
        assertNotNull("the main screen showed no main popup", popup);
        UltraViewPager pager = popup.findViewById(R.id.viewpager);
        PagerAdapter pages = pager.getAdapter();
        assertEquals("the live popups of the Japanese site", 2, pages.getCount());

        popup.findViewById(R.id.btn_today_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the popup stayed open", popup.isShowing());

        // a new process: no popup shown yet (as the app's exit leaves it)
        MainPopupDialog.shownFlags.clearAll();
        assertNull("the popup closed for today showed again", startAndAwaitMainPopup(app, 3_000));
    }

    @Test
    public void signedInCandyTapClosesThePopupOverThePageItOpens() throws Exception {
        Application app = StartSupport.prepareApp();
        before = LotteApplication.currentLanguage.getLangCode();
        LocaleManager.changeLanguage(app, "ja");
        MainPopupDialog.shownFlags.clearAll();

        MainPopupDialog popup = startAndAwaitMainPopup(app, 8_000);
        assertNotNull("the main screen showed no main popup", popup);
        StartSupport.signInMember();

        try {
            popup.findViewById(R.id.candy_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse("the popup stayed over the page its candy area opened", popup.isShowing());
        } finally {
            // a new process for the next test: no popup shown yet
            MainPopupDialog.shownFlags.clearAll();
        }
    }

    /** Starts the app from the launcher and returns the main popup once it shows (null if it does not). */
    private static MainPopupDialog startAndAwaitMainPopup(Application app, long millis) throws Exception {
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);
        Intent main = StartSupport.awaitNextActivity(StartSupport.launch(StartSupport.launcherIntent(app)), 10_000);
        assertNotNull("the start did not open the main screen", main);
        StartSupport.launch(main);
        int shownBefore = ShadowDialog.getShownDialogs().size();
        // the main screen's login check waits for the hidden web page, which Robolectric's WebView
        // does not run: the event its ready call leads to
        EventBus.getDefault().post(new HiddenWebViewReady());
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // the splash and the header's expansion run on timers
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (Dialog dialog : shown.subList(shownBefore, shown.size())) {
                if (dialog instanceof GatePopupDialog && dialog.isShowing()) {
                    dialog.dismiss(); // the first launch's language gate
                }
                if (dialog instanceof MainPopupDialog) {
                    return (MainPopupDialog) dialog;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }
}
