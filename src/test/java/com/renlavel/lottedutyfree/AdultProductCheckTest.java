/*
 * Robolectric tests that open the main screen, pass a link for product 20000009 to LinkMover and
 * check which activity starts. One follows the adult check on to the login page it opens; the
 * other routes the link through the application context.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.renlavel.lottedutyfree.common.app.base.activity.AdultProductCheckActivity;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.link.LinkMover;

/**
 * From the app's start, a link to an adult-only product (product.json 20000009) does not open the
 * product: the app's link handling sends a signed-out visitor to the adult product check, which
 * opens the shop's login page with the adult check asked for and the product as the page to
 * return to.
 */
@RunWith(RobolectricTestRunner.class)
public class AdultProductCheckTest {

    /**
     * Runs after each test so open screens and the signing key property do not carry over into the
     * next test.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void adultProductSendsASignedOutVisitorToTheLoginPage() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // The link is built from the product number, option number and false.
        LinkMover.openUrl(home, ServerUrls.buildProductDetailUrl(new ProductDetail2("20000009", "20000009001", false)));
        Intent check = null;
        // Idles the main looper every 20 ms for up to 10 seconds until an activity start is
        // recorded; if none is, check stays null and the assertion below fails.
        for (long end = System.currentTimeMillis() + 10_000; check == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            check = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the adult product link opened no screen", check);
        assertEquals(AdultProductCheckActivity.class.getName(), check.getComponent().getClassName());

        Activity screen = StartSupport.launch(check);
        Intent login = StartSupport.awaitNextActivity(screen, 3_000);
        assertNotNull("the check opened no page", login);
        assertEquals(SubWebActivity.class.getName(), login.getComponent().getClassName());
        // The login page URL arrives in the linkUrl extra; its returnurl must lead back to the
        // product and carry from=native_login.
        Uri page = Uri.parse(login.getStringExtra("linkUrl"));
        assertTrue(page.toString(), page.getPath().contains("login"));
        assertEquals("Y", page.getQueryParameter("adultYn"));
        String back = page.getQueryParameter("returnurl");
        assertTrue(page.toString(), back != null && back.contains("prdNo=20000009") && back.contains("from=native_login"));
    }

    @Test
    public void adultProductLinkOpenedWithTheApplicationContextStartsTheCheck() throws Exception {
        Activity home = StartSupport.openMainScreen();
        android.app.Application app = home.getApplication();
        // Same link, but routed from the Application, which has no task of its own.
        LinkMover.openUrl(app, ServerUrls.buildProductDetailUrl(new ProductDetail2("20000009", "20000009001", false)));
        Intent check = null;
        for (long end = System.currentTimeMillis() + 10_000; check == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            check = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the adult product link opened no screen", check);
        assertEquals(AdultProductCheckActivity.class.getName(), check.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
        // context.
        assertTrue("started without a new task", (check.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
