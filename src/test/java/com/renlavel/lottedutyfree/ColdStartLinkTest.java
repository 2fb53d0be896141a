package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.common.app.widget.LotteWidgetLarge;
import com.renlavel.lottedutyfree.common.app.widget.activity.ShortcutIntentActivity;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A cold start from the home-screen widget: with no screen of the app running, the widget's cart
 * button starts ShortcutIntentActivity, which starts the main screen (MainViewPagerActivity) with
 * the widget's link. The main screen takes the link up once its home list is drawn (new main
 * banner ready) and, for a signed-in member, follows it once the sign-in is settled; signed out, once
 * the hidden page has loaded: the cart page.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartLinkTest {

    @After
    public void signOut() {
        StartSupport.closeScreens();
        // the member's session would sign the next test's app in
        LotteApplication.getInstance().setLoginSession(null);
        // the main screen notes for the process that it fetched the main web pages
        AppStateManager.setMainWebsFetched(false);
    }

    @Test
    public void widgetTapOnAColdStartOpensTheLinkedPage() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.setReturningRun(app, true);
        // a signed-in member (the main screen waits for the sign-in to settle before it follows a link)
        StartSupport.signInMember();
        Activity main = StartSupport.launch(linkOfWidgetCart(app));
        awaitLinkTakenUp(main);
        assertCartPage(awaitPastPopups(main));
    }

    @Test
    public void signedOutWidgetTapOnAColdStartOpensTheLinkedPage() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.setReturningRun(app, true);
        Activity main = StartSupport.launch(linkOfWidgetCart(app));
        awaitLinkTakenUp(main);
        // the splash ends on its time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        closePopups();
        // signed out, the link is followed once the hidden page has loaded and reports no member
        WebView hidden = LotteApplication.getInstance().getWebView();
        JSONObject loaded = new JSONObject().put("mbrNo", "").put("mbrNm", "")
                .put("JSESSIONID", "").put("ssoTkn", "").put("cookieAutoLogin", "N");
        StartSupport.pageCalls(hidden, "lottedfs://call?class=WebManager&method=loadComplete&params=" + Uri.encode(loaded.toString()));
        assertCartPage(awaitPastPopups(main));
    }

    /**
     * Runs the main looper, its clock held, until the main screen has taken up the link: it does so
     * (and clears its intent) once its home list is drawn from the server's answer, which comes in
     * on other threads. The looper's clock must not run the signed-in 3 s wait or the splash out
     * before, or the link is missed.
     */
    private static void awaitLinkTakenUp(Activity main) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (main.getIntent() != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull("the main screen did not take up the link", main.getIntent());
    }

    /**
     * The next screen the main screen opens. The splash and a signed-in member's 3 s wait run on the
     * looper's clock; the popups the start shows on the way (gate, main popup) are closed.
     */
    private static Intent awaitPastPopups(Activity main) throws InterruptedException {
        Intent next = StartSupport.awaitNextActivity(main, 3_000);
        for (int i = 0; next == null && i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            closePopups();
            next = StartSupport.awaitNextActivity(main, 5_000);
        }
        return next;
    }

    private static void closePopups() {
        for (Dialog popup : ShadowDialog.getShownDialogs()) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }
    }

    /** The widget's cart button on a cold start: the shortcut screen's link to the main screen. */
    private static Intent linkOfWidgetCart(Application app) throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(LotteWidgetLarge.class, R.layout.widget_large);
        widgets.getViewFor(id).findViewById(R.id.cartButton).performClick();
        Intent shortcut = shadowOf(app).getNextStartedActivity();
        assertNotNull("the cart button started nothing", shortcut);
        assertEquals(ShortcutIntentActivity.class.getName(), shortcut.getComponent().getClassName());
        Intent link = shadowOf(StartSupport.launch(shortcut)).getNextStartedActivity();
        assertNotNull("the shortcut screen forwarded nothing", link);
        assertEquals(MainViewPagerActivity.class.getName(), link.getComponent().getClassName());
        return link;
    }

    private static void assertCartPage(Intent cart) {
        assertNotNull("the main screen did not follow the widget's link", cart);
        assertEquals(SubWebActivity.class.getName(), cart.getComponent().getClassName());
        assertTrue(cart.getStringExtra("linkUrl"), cart.getStringExtra("linkUrl").endsWith("/kr/cart"));
    }
}
