package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.renlavel.lottedutyfree.common.app.widget.LotteWidgetLarge;
import com.renlavel.lottedutyfree.common.app.widget.activity.ShortcutIntentActivity;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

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
 * banner ready) and, for a signed-in member, follows it once the sign-in is settled: the cart page.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartLinkTest {

    @After
    public void signOut() {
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
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(LotteWidgetLarge.class, R.layout.widget_large);

        widgets.getViewFor(id).findViewById(R.id.cartButton).performClick();
        Intent shortcut = shadowOf(app).getNextStartedActivity();
        assertNotNull("the cart button started nothing", shortcut);
        assertEquals(ShortcutIntentActivity.class.getName(), shortcut.getComponent().getClassName());
        Intent link = shadowOf(StartSupport.launch(shortcut)).getNextStartedActivity();
        assertNotNull("the shortcut screen forwarded nothing", link);
        assertEquals(MainViewPagerActivity.class.getName(), link.getComponent().getClassName());

        Activity main = StartSupport.launch(link);
        Intent cart = StartSupport.awaitNextActivity(main, 3_000);
        if (cart == null) {
            // the splash ends on its time; a signed-in member's link is followed 3 s after the start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Dialog gate = ShadowDialog.getLatestDialog();
            if (gate != null) {
                gate.dismiss();
            }
            cart = StartSupport.awaitNextActivity(main, 5_000);
        }
        assertNotNull("the main screen did not follow the widget's link", cart);
        assertEquals(SubWebActivity.class.getName(), cart.getComponent().getClassName());
        assertTrue(cart.getStringExtra("linkUrl"), cart.getStringExtra("linkUrl").endsWith("/kr/cart"));
    }
}
