package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.activitystack.BeaconManager;
import app.config.LocaleManager;
import app.data.DataManager;
import stubserver.LocalServer;

/**
 * The Events tab's basic corner offers today's benefit coupon (data/benefit.json): a signed-in
 * member's tap on its receive button downloads it from the server and the button then tells it is
 * received; signed out, the tap opens the login page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayBenefitTest {

    private static final String TITLE = "Today's benefit: 5,000 won coupon";

    @After
    public void signOut() {
        StartSupport.closeScreens();
        LotteApplication.getInstance().setLoginSession(null);
        CookieManager.getInstance().removeAllCookies(null);
        DataManager.INSTANCE.setBaseBenefit(null);
        DataManager.INSTANCE.setCustomizedBenefitList(null);
        // the signed-out tap leaves the page to return to after the login
        BeaconManager.Companion.setPendingUrl("");
    }

    @Test
    public void receiveButtonDownloadsTodaysCoupon() throws Exception {
        Activity main = openEventsTab(true);
        // the card's banner shows today's benefit's image (benefit.json's img), not its placeholder
        boolean banner = false;
        for (long end = System.currentTimeMillis() + 5_000; !banner && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            ImageView image = ((View) receiveButton(main).getParent()).findViewById(R.id.ivBenefitItem);
            banner = image.getDrawable() instanceof BitmapDrawable;
        }
        assertTrue("today's benefit shows no banner image", banner);
        TextView label = receiveButton(main).findViewById(R.id.tvReceiveNow);
        String received = main.getString(R.string.today_benefit_received);
        assertTrue("the coupon is had before the tap", !received.contentEquals(label.getText()));

        tap(receiveButton(main));
        String shown = "";
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end && !received.equals(shown); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            View button = receiveButton(main);
            shown = button == null ? "" : ((TextView) button.findViewById(R.id.tvReceiveNow)).getText().toString();
        }
        assertEquals("the button does not tell the coupon is received", received, shown);
    }

    @Test
    public void signedOutReceiveOpensTheLoginPage() throws Exception {
        Activity main = openEventsTab(false);
        tap(receiveButton(main));
        Intent next = StartSupport.awaitNextActivity(main, 2_000);
        assertNotNull("the signed-out tap opened nothing", next);
        assertEquals("com.renlavel.lottedutyfree.subweb.SubWebActivity", next.getComponent().getClassName());
        String link = next.getStringExtra("linkUrl");
        assertTrue(link, link != null && link.contains("/member/login"));
    }

    /** Signed out when the Events tab drew the card, then signed in: the receive button downloads the coupon. */
    @Test
    public void receiveTappedAfterSigningInDownloadsTheCoupon() throws Exception {
        // a fresh server before and after: the member has the coupon only from this case's tap
        LocalServer.stop();
        try {
            Activity main = openEventsTab(false);
            StartSupport.signInMember();
            tap(receiveButton(main));
            String received = main.getString(R.string.today_benefit_received);
            String shown = "";
            for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end && !received.equals(shown); Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                View button = receiveButton(main);
                shown = button == null ? "" : ((TextView) button.findViewById(R.id.tvReceiveNow)).getText().toString();
            }
            assertEquals("the signed-in tap did not download the coupon", received, shown);
        } finally {
            LocalServer.stop();
        }
    }

    /** The main screen (signed in or out) on its Events tab, once its today's benefit shows. */
    private static Activity openEventsTab(boolean signedIn) throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity main = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(main, R.id.content_pager, 10_000);
        if (signedIn) {
            StartSupport.signInMember();
        }
        ViewGroup header = (ViewGroup) main.findViewById(R.id.content_pager).getParent();
        TabLayout tabBar = null;
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i).getId() == R.id.tab_layout) {
                tabBar = (TabLayout) header.getChildAt(i);
            }
        }
        TabLayout.Tab events = null;
        for (int i = 0; tabBar != null && i < tabBar.getTabCount(); i++) {
            TextView title = tabBar.getTabAt(i).getCustomView().findViewById(R.id.title);
            if ("Events".contentEquals(title.getText())) {
                events = tabBar.getTabAt(i);
            }
        }
        assertNotNull("the main screen shows no Events tab", events);
        events.view.performClick();
        List<String> shown = StartSupport.shownTexts(main, 10_000, TITLE);
        assertTrue("the Events tab shows no today's benefit: " + shown, shown.contains(TITLE));
        return main;
    }

    /** The shown receive button of today's benefit card that takes taps (the list may still hold a row it redrew). */
    private static View receiveButton(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static View find(View view) {
        if (view.getId() == R.id.todayBenefit && view.isShown()) {
            View button = view.findViewById(R.id.receiveNowContainer);
            if (button != null && button.hasOnClickListeners()) {
                return button;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view once the app's 500 ms tap gate (wall clock) has passed. */
    private static void tap(View view) throws InterruptedException {
        assertNotNull(view);
        long end = System.currentTimeMillis() + 510;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
