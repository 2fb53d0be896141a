package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.link.LinkMover;

/**
 * From the app's start, a product link (as the app builds it) goes through the app's link handling
 * (LinkMover asks the server whether the product has a native detail) to the native product detail
 * screen, which shows the catalogue product's name and prices from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void productLinkShowsTheProductsNameAndPrice() throws Exception {
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);

        // the app's start: the intro screen, which goes on to the main screen
        Activity intro = StartSupport.launch(StartSupport.launcherIntent(app));
        Intent main = StartSupport.awaitNextActivity(intro, 10_000);
        assertNotNull("the start opened no next screen", main);
        assertEquals(AppStartTest.MAIN_SCREEN, main.getComponent().getClassName());

        // a product link as the app builds it (catalog.json: 20000001 "Hydrating Serum 50ml",
        // 58.00 USD, 15 % off), opened through the app's link handling
        LinkMover.openUrl(intro, ServerUrls.buildProductDetailUrl(new ProductDetail2("20000001", "20000001001", false)));
        Intent detail = null;
        for (long end = System.currentTimeMillis() + 10_000; detail == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(intro).getNextStartedActivity();
        }
        assertNotNull("the product link opened no screen", detail);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity screen = StartSupport.launch(detail);
        List<String> texts = StartSupport.shownTexts(screen, 5_000, "$49.3");
        assertTrue("no product name in " + texts, texts.stream().anyMatch(t -> t.contains("Hydrating Serum 50ml")));
        // the list price and the price after the 15 % discount, in the app's dollar format
        assertTrue("no list price in " + texts, texts.contains("$58"));
        assertTrue("no sale price in " + texts, texts.contains("$49.3"));
    }
}
