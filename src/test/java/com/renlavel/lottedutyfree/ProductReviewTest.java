package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.link.LinkMover;

/**
 * From the app's start, a product's page shows its review score under the name; tapping it opens
 * the page's review section, which lists the stand-in server's reviews of the product (review.json)
 * with the summary (average score, count), one page of ten at a time, and their photos.
 *
 * The screen is a phone's 1080 x 1920 (360 x 640 dp at xxhdpi), the size StartSupport lays the
 * screen out at: with Robolectric's default 320 x 470 window, a later layout pass of the window put
 * the page back at 470 px, where the review list lay below the fold and its rows (and photos) were
 * taken off the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProductReviewTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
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
        // the reviews' photos come from the server, under the image base of the main screen's home info
        assertTrue("no review photo loaded", photoLoaded(screen.getWindow().getDecorView(), 5_000));
    }

    /**
     * The review section's sort (the filter row's sort toggle, then its fourth choice: lowest
     * score first) loads the list again, and the server answers the first page in that order.
     */
    @Test
    public void sortingByLowestScoreListsTheWorstRatedFirst() throws Exception {
        Activity screen = openReviewSection();

        screen.findViewById(app.R.id.optionTopLayoutId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(app.R.id.sortOptionFourth).performClick();
        // the one 3-point review (last by recommendations, so on page 2 before) comes first; of
        // the six 5-point ones only four fit on the first page
        List<String> texts = StartSupport.shownTexts(screen, 5_000, "It is fine, but I expected more.");
        assertTrue("no 3-point review in " + texts, texts.contains("It is fine, but I expected more."));
        assertFalse("the last 5-point review on the first page in " + texts, texts.contains("Calms redness after sun exposure."));
    }

    /**
     * A tap beside the open sort choices closes them and turns the sort toggle back, so the next
     * tap on the toggle opens the choices again.
     */
    @Test
    public void sortToggleOpensAgainAfterATapBesideItsChoices() throws Exception {
        Activity screen = openReviewSection();
        screen.findViewById(app.R.id.optionTopLayoutId).performClick();
        assertNotNull("no sort choices", StartSupport.waitFor(screen, app.R.id.sortOptionFourth, 5_000));

        // a tap at the screen's bottom left, away from the choices
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1800, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1800, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("the sort choices stay open", screen.findViewById(app.R.id.sortOptionFourth));
        screen.findViewById(app.R.id.optionTopLayoutId).performClick();
        assertNotNull("the sort toggle does not open its choices again", StartSupport.waitFor(screen, app.R.id.sortOptionFourth, 2_000));
    }

    /**
     * With every page read (the 12 reviews: the second page of two loaded on scrolling, then
     * scrolled on past the last), the lowest-score sort loads the list again, and scrolling to its
     * end loads that order's second page. The list is a phone's list area (see ProductQnaPagingTest).
     */
    @Test
    @Config(qualifiers = "w360dp-h480dp-xxhdpi")
    public void sortedListPagesAgainAfterTheLastPageWasRead() throws Exception {
        Activity screen = openReviewSection();

        RecyclerView page = screen.findViewById(app.R.id.prdRecyclerView);
        List<String> texts = ProductQnaPagingTest.scrollToBottom(screen, page, "Absorbs well, packaging could be better.");
        assertTrue("no second page after scrolling in " + texts, texts.contains("Absorbs well, packaging could be better."));
        ProductQnaPagingTest.scrollToBottom(screen, page, null);

        // back up to the score under the name, whose tap opens the review section again
        page.scrollToPosition(0);
        View score = StartSupport.waitFor(screen, app.R.id.clReview, 5_000);
        assertNotNull("no review score under the name", score);
        score.performClick();
        View sort = StartSupport.waitFor(screen, app.R.id.optionTopLayoutId, 5_000);
        assertNotNull("no sort toggle", sort);
        sort.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(app.R.id.sortOptionFourth).performClick();
        texts = StartSupport.shownTexts(screen, 5_000, "It is fine, but I expected more.");
        // the old order's second page shows that review too: wait for the sorted first page to replace it
        for (long end = System.currentTimeMillis() + 5_000; texts.contains("Calms redness after sun exposure.") && System.currentTimeMillis() < end; ) {
            texts = StartSupport.shownTexts(screen, 20, "");
        }
        assertTrue("no 3-point review first in " + texts, texts.contains("It is fine, but I expected more."));
        assertFalse("the sorted second page before paging in " + texts, texts.contains("Calms redness after sun exposure."));

        texts = ProductQnaPagingTest.scrollToBottom(screen, page, "Calms redness after sun exposure.");
        assertTrue("the sorted list does not page in " + texts, texts.contains("Calms redness after sun exposure."));
    }

    /**
     * A card of the section's best reviews (review.json: R1001 and R1002 are best) opens the review
     * popup at that review, in best-review mode: it shows the review and the count of best reviews.
     */
    @Test
    public void bestReviewCardOpensTheReviewPopupAtThatReview() throws Exception {
        Activity screen = openProductPage();
        StartSupport.shownTexts(screen, 5_000, "4.4");
        screen.findViewById(app.R.id.clReview).performClick();
        String second = "Second bottle already, no breakouts at all.";
        StartSupport.shownTexts(screen, 5_000, second);

        // the best cards come before the list, so the first view showing the text is R1002's card
        View card = StartSupport.clickableShowing(screen.getWindow().getDecorView(), second);
        assertNotNull("no best review card of R1002", card);
        card.performClick();

        List<String> texts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5_000; !texts.contains(second) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog popup = ShadowDialog.getLatestDialog();
            texts.clear();
            if (popup != null && popup.isShowing()) {
                View root = popup.getWindow().getDecorView();
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                StartSupport.collectShownTexts(root, texts);
            }
        }
        assertTrue("the popup shows no R1002 in " + texts, texts.contains(second));
        assertFalse("the popup shows another review in " + texts, texts.contains("Soaks in fast and my skin feels plump all day."));
        assertTrue("the popup does not count two best reviews in " + texts, texts.contains("/2"));
    }

    /**
     * A product with nine reviews with photos (review.json: 20000004) shows the photo and video
     * reviews row in its review section; its header opens the list of those reviews' photos, and a
     * photo there opens the review popup at its review.
     */
    @Test
    public void photoReviewRowOpensThePhotoListAndAPhotoItsReview() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, ServerUrls.buildProductDetailUrl(new ProductDetail2("20000004", "20000004001", false)));
        Intent detail = null;
        for (long end = System.currentTimeMillis() + 10_000; detail == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the product link opened no screen", detail);
        Activity screen = StartSupport.launch(detail);
        StartSupport.shownTexts(screen, 5_000, "Cushion Foundation SPF50");
        screen.findViewById(app.R.id.clReview).performClick();
        // the row's strip of photos, then its header (the option box holds another headerLayout)
        View strip = StartSupport.waitFor(screen, app.res.ResourceIds.headerListRecycler, 5_000);
        assertNotNull("no photo and video reviews row", strip);
        ((View) strip.getParent()).findViewById(app.res.ResourceIds.headerLayout).performClick();

        RecyclerView photos = null;
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog list = ShadowDialog.getLatestDialog();
            photos = list == null || !list.isShowing() ? null : list.findViewById(app.R.id.listRecyclerView);
            if (photos != null && layOut(list).getChildCount() >= 3) {
                break;
            }
        }
        assertNotNull("no photo list", photos);
        assertEquals("the photos of the nine reviews", 9, photos.getAdapter().getItemCount());

        // the third photo is R4003's (the list keeps the order of the server's photo reviews)
        photos.getChildAt(2).performClick();
        String third = "The puff is soft and easy to use.";
        List<String> texts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5_000; !texts.contains(third) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing() && popup.findViewById(app.R.id.listRecyclerView) == null) {
                StartSupport.collectShownTexts(layOut(popup), texts);
            }
        }
        assertTrue("the review popup shows no R4003 in " + texts, texts.contains(third));
    }

    /** The dialog's window laid out at the phone's size, after the main looper ran. */
    private static ViewGroup layOut(Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView photos = dialog.findViewById(app.R.id.listRecyclerView);
        return photos != null ? photos : (ViewGroup) root;
    }

    /** Whether a shown review photo holds a loaded image (not its placeholder shape) within millis. */
    private static boolean photoLoaded(View root, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (loadedPhotoUnder(root)) {
                return true;
            }
        }
        return false;
    }

    private static boolean loadedPhotoUnder(View view) {
        if (view.getId() == app.res.ResourceIds.reviewImage && view.isShown()) {
            return ((ImageView) view).getDrawable() instanceof BitmapDrawable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loadedPhotoUnder(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The product page with its review section opened from the score under the name (its first review shown). */
    private static Activity openReviewSection() throws Exception {
        Activity screen = openProductPage();
        StartSupport.shownTexts(screen, 5_000, "4.4");
        screen.findViewById(app.R.id.clReview).performClick();
        StartSupport.shownTexts(screen, 5_000, "Soaks in fast and my skin feels plump all day.");
        return screen;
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
