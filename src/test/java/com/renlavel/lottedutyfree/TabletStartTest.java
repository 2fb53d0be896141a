/*
 * Checks the tablet start path under Robolectric at a sw600dp width, with startOnTablet running
 * the intro at a forced installed version and returning the intent it opens for each test to
 * launch. One test polls the main looper for the update dialog and checks the main page URL.
 * Another feeds a payment-app link to the page and expects it to be handed to another activity. A
 * third delivers call-scheme links through onNewIntent and checks which URL the web view last
 * loaded.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.tablet.dialog.NewUpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * On a tablet the intro opens the tablet main screen: it loads the shop's main page in its web
 * view and, for an installed version older than the server's latest, shows the update dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class TabletStartTest {

    /**
     * Closes screens and clears the signing key property after each test; startOnTablet sets the
     * property again for every test.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void tabletOpensTheTabletMainScreen() throws Exception {
        Intent main = startOnTablet();
        assertEquals("com.renlavel.lottedutyfree.tablet.MainActivity", main.getComponent().getClassName());

        Activity tablet = StartSupport.launch(main);
        NewUpdateDialog update = null;
        // Polls for up to 8 000 ms of wall time; each round advances the main looper by 200 ms,
        // checks every shown dialog for a NewUpdateDialog that is still showing, then sleeps 20 ms
        // so work on other threads can post its results.
        long end = System.currentTimeMillis() + 8_000;
        while (update == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof NewUpdateDialog && dialog.isShowing()) {
                    update = (NewUpdateDialog) dialog;
                }
            }
            Thread.sleep(20);
        }
        assertNotNull("the tablet showed no update dialog for an old version", update);

        WebView page = findWebView(tablet.getWindow().getDecorView());
        assertNotNull("the tablet main screen has no web view", page);
        // The main page must be exactly the base URL that AppContextHolder gives for the tablet
        // with its second argument true.
        assertEquals(AppContextHolder.getBaseUrl(tablet, true), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void alipayLinkOnTheTabletPageOpensTheAlipayApp() throws Exception {
        Intent main = startOnTablet();
        Activity tablet = StartSupport.launch(main);
        WebView page = findWebView(tablet.getWindow().getDecorView());
        assertNotNull("the tablet main screen has no web view", page);

        // the shop's order page hands an Alipay payment to the Alipay app
        String payLink = "alipays://platformapi/startApp?appId=20000067&url=https%3A%2F%2Fpay.example%2Forder%3Fno%3D1";
        // Clears earlier started activities so the next one read below can only come from the
        // payment link.
        shadowOf(tablet).clearNextStartedActivities();
        // pageCalls must return true; the failure message reads false as the web view loading the
        // link itself instead of passing it on.
        assertTrue("the web view goes on to load the Alipay link itself", StartSupport.pageCalls(page, payLink));
        Intent alipay = shadowOf(tablet).getNextStartedActivity();
        assertNotNull("the Alipay link opened nothing", alipay);
        // The started intent must carry the payment link unchanged as its data.
        assertEquals(payLink, alipay.getDataString());
    }

    /**
     * A link of the app's call scheme loads a page of the shop into the tablet's page, and not a
     * foreign page.
     */
    @Test
    public void callLinkLoadsOnlyTheShopsPages() throws Exception {
        Activity tablet = StartSupport.launch(startOnTablet());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = findWebView(tablet.getWindow().getDecorView());
        assertNotNull("the tablet main screen has no web view", page);
        Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);

        String foreign = "https://pages.example/offer";
        onNewIntent.invoke(tablet, new Intent(Intent.ACTION_VIEW, Uri.parse("lottedfs://call?" + foreign)));
        // The foreign URL only has to differ from the last load, so the web view may keep showing
        // its previous page.
        assertNotEquals("the foreign page was loaded", foreign, shadowOf(page).getLastLoadedUrl());

        // A shop URL is the same base URL with a path appended, and it must be exactly the last
        // URL loaded.
        String shop = AppContextHolder.getBaseUrl(tablet, true) + "cart";
        onNewIntent.invoke(tablet, new Intent(Intent.ACTION_VIEW, Uri.parse("lottedfs://call?" + shop)));
        assertEquals(shop, shadowOf(page).getLastLoadedUrl());
    }

    /** Starts the app on a tablet at version 6.9.0, a returning run: the intent that the intro opens. */
    private static Intent startOnTablet() throws Exception {
        Application app = StartSupport.prepareApp();
        // Set through the shadow's mutable package info before the intro runs, so every read of
        // the installed version during start sees 6.9.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "6.9.0";
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);
        // Launches the intro as the launcher would and waits, up to the 10_000 limit passed, for
        // the activity it starts.
        Intent main = StartSupport.awaitNextActivity(StartSupport.launch(StartSupport.launcherIntent(app)), 10_000);
        assertNotNull("the intro opened nothing on a tablet", main);
        return main;
    }

    /**
     * The same depth-first search as in the barcode test: the first WebView in the tree, or null
     * if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
