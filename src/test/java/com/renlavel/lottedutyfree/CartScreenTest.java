package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.common.cart.CartSubWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLDecoder;

import app.link.LinkMover;
import stubserver.LocalServer;

/**
 * From the main screen's settings link, the settings screen's cart button opens the cart screen,
 * which loads the stand-in server's cart page (a signed-out user: its login page, returning to the
 * cart) with nothing over it.
 */
@RunWith(RobolectricTestRunner.class)
public class CartScreenTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void cartButtonOpensTheCartPage() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, "https://localhost/kor/mypage/getSetting");
        Activity settings = StartSupport.launch(shadowOf(home).getNextStartedActivity());

        settings.findViewById(R.id.layoutTopViewCartContainer).performClick();
        Intent open = StartSupport.awaitNextActivity(settings, 2_000);
        assertNotNull("the cart button opened no screen", open);
        assertEquals(CartSubWebActivity.class.getName(), open.getComponent().getClassName());

        Activity cart = StartSupport.launch(open);
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = cart.findViewById(R.id.webview_main);
        String url = shadowOf(page).getLastLoadedUrl();
        assertNotNull("the cart screen loaded nothing", url);
        assertTrue("not the stand-in server's page: " + url, url.startsWith(LocalServer.start()));
        // signed out, the shop's login page, which returns to the cart
        String cartPage = URLDecoder.decode(url, "UTF-8");
        assertTrue("not the cart page: " + cartPage, cartPage.endsWith("/cart"));
        // (a page loading shows the loading dialog; no question is put to the user)
        Dialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse("the cart page is covered by a prompt", prompt != null && prompt.isShowing());
    }
}
