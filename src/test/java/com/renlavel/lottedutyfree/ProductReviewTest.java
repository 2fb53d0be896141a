package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
 * From the app's start, a product's page shows its review score under the name; tapping it opens
 * the page's review section, which lists the stand-in server's reviews of the product (review.json)
 * with the summary (average score, count), one page of ten at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductReviewTest {

    @After
    public void clearKey() {
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void productPageListsTheProductsReviews() throws Exception {
        Activity screen = openProductPage();

        // under the product's name: the average score of its reviews
        List<String> texts = StartSupport.shownTexts(screen, 5_000, "4.4");
        assertTrue("no review score under the name in " + texts, texts.contains("4.4"));

        // tapping the score opens the review section: the summary with the average and the count,
        // then the first page (10) of the reviews, most recommended first
        screen.findViewById(app.R.id.clReview).performClick();
        texts = StartSupport.shownTexts(screen, 5_000, "Soaks in fast and my skin feels plump all day.");
        assertTrue("no review in " + texts, texts.contains("Soaks in fast and my skin feels plump all day."));
        assertTrue("no average in the summary in " + texts, texts.contains("4.4"));
        assertTrue("no review count in " + texts, texts.stream().anyMatch(t -> t.endsWith(" (12)")));
        assertTrue("the tenth review is missing in " + texts, texts.contains("Light scent, works well under makeup."));
        assertFalse("a second page review is shown in " + texts, texts.contains("Absorbs well, packaging could be better."));
    }

    /**
     * The review section's sort (the filter row's sort toggle, then its fourth choice: lowest
     * score first) loads the list again, and the server answers the first page in that order.
     */
    @Test
    public void sortingByLowestScoreListsTheWorstRatedFirst() throws Exception {
        Activity screen = openProductPage();
        StartSupport.shownTexts(screen, 5_000, "4.4");
        screen.findViewById(app.R.id.clReview).performClick();
        StartSupport.shownTexts(screen, 5_000, "Soaks in fast and my skin feels plump all day.");

        screen.findViewById(app.R.id.optionTopLayoutId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(app.R.id.sortOptionFourth).performClick();
        // the one 3-point review (last by recommendations, so on page 2 before) comes first; of
        // the six 5-point ones only four fit on the first page
        List<String> texts = StartSupport.shownTexts(screen, 5_000, "It is fine, but I expected more.");
        assertTrue("no 3-point review in " + texts, texts.contains("It is fine, but I expected more."));
        assertFalse("the last 5-point review on the first page in " + texts, texts.contains("Calms redness after sun exposure."));
    }

    /** From the main screen, a product link (review.json: 12 reviews of 20000001, 4.4 on average) opens its page. */
    private static Activity openProductPage() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, ServerUrls.buildProductDetailUrl(new ProductDetail2("20000001", "20000001001", false)));
        Intent detail = null;
        for (long end = System.currentTimeMillis() + 10_000; detail == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the product link opened no screen", detail);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        return StartSupport.launch(detail);
    }
}
