/*
 * Opens product 20000005's detail link from the main screen through the app's link handling and
 * waits for the product page to start. It launches that page and searches its shown texts for the
 * gift event's December 2026 period. Tapping the clickable view that holds that text must add the
 * "FreeGiftBottomSheet" fragment, and the sheet's window texts, polled until the period appears,
 * must include the period and a limit ending in ": Once".
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.link.LinkMover;

/**
 * From the app's start, a product with a gift-with-purchase event (product.json giftEvents of
 * 20000005) shows the gift event on its page; tapping it opens the event sheet with the event's period and limit.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftEventSheetTest {

    /**
     * Closes the screens and clears the signing key after the test, pass or fail.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void giftOnTheProductPageOpensItsEventSheet() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // The URL is built from the product number and its item number; LinkMover decides which
        // screen the link opens.
        LinkMover.openUrl(home, ServerUrls.buildProductDetailUrl(new ProductDetail2("20000005", "20000005001", false)));
        Intent detail = null;
        // Polls up to 10 seconds, idling the main looper and reading the main screen's next
        // started activity each round.
        for (long end = System.currentTimeMillis() + 10_000; detail == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the product link opened no screen", detail);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = StartSupport.launch(detail);
        // the gift row, with the event's dates (product.json: December 2026)
        String dates = null;
        // Polls up to 5 seconds; the match is on the prefix, so the row's full text may go on
        // after the dates, and the last matching text is kept.
        for (long end = System.currentTimeMillis() + 5_000; dates == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (String text : StartSupport.shownTexts(screen, 40, "")) {
                if (text.startsWith("2026-12-01 00:00 ~ 2026-12-31 23:59")) {
                    dates = text;
                }
            }
        }
        assertNotNull("no gift event on the page", dates);

        // Looks up the clickable view that shows the full row text found above.
        View gift = StartSupport.clickableShowing(screen.getWindow().getDecorView(), dates);
        assertNotNull("the gift takes no tap", gift);
        gift.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by its fragment tag; a null result fails the next assertion.
        DialogFragment sheet = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag("FreeGiftBottomSheet");
        assertNotNull("no event sheet", sheet);
        List<String> shown = new ArrayList<>();
        // Re-collects the sheet's texts each round until one holds the period, for up to 3
        // seconds.
        for (long end = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < end && shown.stream().noneMatch(t -> t.contains("2026-12-01 00:00 ~ 2026-12-31 23:59")); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            StartSupport.collectShownTexts(sheet.getDialog().getWindow().getDecorView(), shown);
        }
        // the event's period and its limit (evtPrctnLmtCd 01: once)
        assertTrue("the sheet does not show the event's period in " + shown, shown.stream().anyMatch(t -> t.contains("2026-12-01 00:00 ~ 2026-12-31 23:59")));
        // ": Once" is the English text for the event's limit code 01.
        assertTrue("the sheet does not show the event's limit in " + shown, shown.stream().anyMatch(t -> t.endsWith(": Once")));
    }
}
