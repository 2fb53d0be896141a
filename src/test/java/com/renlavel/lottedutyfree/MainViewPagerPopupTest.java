package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import popup.PopupGate;

/**
 * The tabbed main screen's main popup: on the app's restart to home (no splash) it shows the main
 * popup corner of the server's home info once the screen's start is done; after a pause the
 * screen brings it back from the server's popup list, whose "close for today" keeps the popup
 * from showing on the next restart. While the screen's no-network notice shows, a link handed to
 * the screen waits.
 */
@RunWith(RobolectricTestRunner.class)
public class MainViewPagerPopupTest {

    private String before;

    @After
    public void restoreLanguage() {
        // the screen notes for the process that its gate popup was closed
        PopupGate.setDismissed(false);
        if (before != null) {
            LocaleManager.changeLanguage(RuntimeEnvironment.getApplication(), before);
        }
    }

    @Test
    public void closedForTodayItStaysClosedOnTheNextRestart() throws Exception {
        Application app = StartSupport.prepareApp();
        before = LotteApplication.currentLanguage.getLangCode();
        // a user of the Japanese site, whose main popups are live
        LocaleManager.changeLanguage(app, "ja");
        StartSupport.setReturningRun(app, true);

        ActivityController<MainViewPagerActivity> screen = StartSupport.restartToHome(app);
        try {
            assertNotNull("the restarted main screen showed no main popup", awaitPopup(screen.get(), 10_000));

            // the user leaves the app and comes back: the popup list comes from the server again
            screen.pause().resume();
            PopupGate popup = awaitPopup(screen.get(), 10_000);
            assertNotNull("the main popup did not come back after the pause", popup);
            clickButton(popup.getDialog().getWindow().getDecorView(), app.getString(R.string.close_today));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("the popup stayed open", screen.get().getSupportFragmentManager().findFragmentByTag("PopupGate"));
        } finally {
            screen.pause().stop().destroy();
        }

        PopupGate.setDismissed(false);
        ActivityController<MainViewPagerActivity> again = StartSupport.restartToHome(app);
        try {
            long end = System.currentTimeMillis() + 10_000;
            while (!PopupGate.isDismissed() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(20);
            }
            assertTrue("the restarted main screen did not reach its main popup", PopupGate.isDismissed());
            assertNull("the popup closed for today showed again", again.get().getSupportFragmentManager().findFragmentByTag("PopupGate"));
        } finally {
            again.pause().stop().destroy();
        }
    }

    @Test
    public void linkWaitsWhileTheNetworkNoticeShows() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.setReturningRun(app, true);
        // the device has no network
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        ActivityController<MainViewPagerActivity> screen = StartSupport.restartToHome(app);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue("the main screen showed no network notice", notice != null && notice.isShowing());
            shadowOf(screen.get()).clearNextStartedActivities();
            // a link comes to the running screen (a push or a widget tap)
            screen.newIntent(new Intent().putExtra("linkUrl", ServerUrls.getBaseUrl(app, true) + "cart"));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("the link opened its page under the notice", shadowOf(screen.get()).getNextStartedActivity());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /**
     * An openURL link of the app's scheme opens a page of the shop's host, and not a foreign page
     * that merely names that host in its query.
     */
    @Test
    public void openUrlLinkOpensOnlyTheShopsPages() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.setReturningRun(app, true);
        ActivityController<MainViewPagerActivity> screen = StartSupport.restartToHome(app);
        try {
            // the links come once the screen's start (its popup chain) is done, as a user's tap would
            awaitTheStartsEnd();
            String foreign = "https://pages.example/offer?from=m.shop.example";
            shadowOf(screen.get()).clearNextStartedActivities();
            screen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("lottedfs://openURL?" + foreign)));
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next = shadowOf(screen.get()).getNextStartedActivity(); next != null; next = shadowOf(screen.get()).getNextStartedActivity()) {
                assertNotEquals("the foreign page was opened", foreign, next.getStringExtra("linkUrl"));
            }

            String shop = DefineUrl.getMobileHomeUrl() + "/kr/cart";
            screen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("lottedfs://openURL?" + shop)));
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadowOf(screen.get()).getNextStartedActivity();
            assertNotNull("the shop's page was not opened", page);
            assertEquals(shop, page.getStringExtra("linkUrl"));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** A talkWindow call link that names no page opens nothing, and the screen goes on. */
    @Test
    public void talkWindowLinkWithoutItsPageOpensNothing() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.setReturningRun(app, true);
        ActivityController<MainViewPagerActivity> screen = StartSupport.restartToHome(app);
        try {
            awaitTheStartsEnd();
            shadowOf(screen.get()).clearNextStartedActivities();
            screen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("lottedfs://call?class=DeviceResource&method=talkWindow")));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("the link opened a screen", shadowOf(screen.get()).getNextStartedActivity());
            assertTrue("the main screen closed", !screen.get().isFinishing());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** A link (a push's, carried as its extra) kept while the home data was missing opens its page once the home is loaded. */
    @Test
    public void linkKeptUntilTheHomeDataLoadsOpensItsPage() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.setReturningRun(app, true);
        String cart = ServerUrls.getBaseUrl(app, true) + "cart";
        LotteApplication.getInstance().intentDataForLangChangeWaitNewGnbLnbData = new Intent().putExtra("linkUrl", cart);
        ActivityController<MainViewPagerActivity> screen = StartSupport.restartToHome(app);
        try {
            awaitTheStartsEnd();
            Intent page = shadowOf(screen.get()).getNextStartedActivity();
            while (page != null && !cart.equals(page.getStringExtra("linkUrl"))) {
                page = shadowOf(screen.get()).getNextStartedActivity();
            }
            assertNotNull("the kept link's page was not opened", page);
        } finally {
            screen.pause().stop().destroy();
        }
    }

    private static PopupGate awaitPopup(FragmentActivity screen, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            PopupGate popup = (PopupGate) screen.getSupportFragmentManager().findFragmentByTag("PopupGate");
            if (popup != null && popup.getDialog() != null && popup.getDialog().isShowing()) {
                return popup;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void clickButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickButton(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Waits until the main screen's start (its popup chain) is done. */
    private static void awaitTheStartsEnd() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!PopupGate.isDismissed() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue("the main screen's start did not end", PopupGate.isDismissed());
    }
}
