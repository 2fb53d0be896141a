/*
 * Opens a product's detail screen through a product link while signed in, opens its review list,
 * finds one review's row and taps its recommend button. The count shown in the row is read before
 * the tap, and the test then waits until it shows one more. The teardown signs out and clears
 * cookies, so no session leaks into later tests.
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
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.link.LinkMover;
import app.res.ResourceIds;

/**
 * Signed in, a review on the product page (review.json R1001, 14 recommendations) is recommended
 * with its recommend button: the shop takes the member's recommendation and the row shows the new
 * count.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewRecommendTest {

    /**
     * Run after every test, pass or fail; clearing both the session and the cookies keeps later
     * tests signed out.
     */
    @After
    public void signOut() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        LotteApplication.getInstance().setLoginSession(null);
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Test
    public void recommendingAReviewRaisesItsCount() throws Exception {
        Activity home = StartSupport.openMainScreen();
        StartSupport.signInMember();
        LinkMover.openUrl(home, ServerUrls.buildProductDetailUrl(new ProductDetail2("20000001", "20000001001", false)));
        Intent detail = null;
        for (long end = System.currentTimeMillis() + 10_000; detail == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the product link opened no screen", detail);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = StartSupport.launch(detail);
        StartSupport.shownTexts(screen, 5_000, "Hydrating Serum 50ml");

        String review = "Soaks in fast and my skin feels plump all day.";
        // Tapping the review area brings the reviews into view; the next line waits up to 5 s for
        // the review's text.
        screen.findViewById(app.R.id.clReview).performClick();
        assertTrue("no review listed", StartSupport.shownTexts(screen, 5_000, review).contains(review));
        View row = findText(screen.getWindow().getDecorView(), review);
        // Climbs from the review's text view to the first ancestor whose subtree holds a recommend
        // button; that ancestor is taken as the review's row. row is null here only if findText
        // found no visible view with the text.
        while (row != null && row.findViewById(ResourceIds.media_layout) == null) {
            row = (View) row.getParent();
        }
        assertNotNull("the review has no recommend button", row);
        TextView count = row.findViewById(ResourceIds.form_title_text);
        // parseInt throws if the count shows anything but an integer; with 14 shown, after becomes
        // "15".
        int before = Integer.parseInt(count.getText().toString());

        row.findViewById(ResourceIds.media_layout).performClick();
        String after = String.valueOf(before + 1);
        // Polls every 20 ms for up to 5 s until the count shows after; contentEquals compares the
        // characters whatever CharSequence the TextView holds.
        for (long end = System.currentTimeMillis() + 5_000; !after.contentEquals(count.getText()) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On a timeout this reports the count last shown.
        assertEquals(after, count.getText().toString());
    }

    /**
     * Depth-first search that matches only a shown TextView whose text equals text exactly,
     * returning the first one in child order or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
