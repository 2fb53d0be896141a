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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.link.LinkMover;
import popup.HtmlPopupDialog;

/**
 * The product page's extras, from the app's start: the Q&A tab lists the stand-in server's
 * questions about the product (review.json questions); the review filter sheet asks the server
 * for the reviews its choices pass, and the review list shows them; signed in, today's benefit
 * downloads the product's coupon from the server and shows the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPageExtrasTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the member signs out, as the next test's app starts signed out
        LotteApplication.getInstance().setLoginSession(null);
    }

    /** Scrolled down to the page's tabs, the Q&A tab shows the product's questions, newest first, with the shop's answers. */
    @Test
    public void qnaTabListsTheProductsQuestions() throws Exception {
        Activity screen = openProductPage();
        View tabs = tabsOf(screen);

        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(2).performClick();
        List<String> texts = StartSupport.shownTexts(screen, 5_000, "Does it contain fragrance?");
        assertTrue("no question in " + texts, texts.contains("Does it contain fragrance?"));
        assertTrue("no older question in " + texts, texts.contains("Is this serum suitable for oily skin?"));
        assertTrue("no inquiry kind in " + texts, texts.contains("[Stock]"));
        assertFalse("another product's question in " + texts, texts.contains("How long does the scent last?"));
        assertTrue("the newest question is not first in " + texts,
                texts.indexOf("Does it contain fragrance?") < texts.indexOf("Is this serum suitable for oily skin?"));
    }

    /**
     * In the review section, the filter sheet's "3 points" choice asks the server again for the
     * reviews of that score (prdasScrCdList=03): the sheet tells their count, and once applied the
     * list (below the best reviews, which stay) holds the one 3-point review instead of the others.
     */
    @Test
    public void reviewFilterSheetListsTheReviewsOfTheChosenScore() throws Exception {
        Activity screen = openProductPage();
        screen.findViewById(app.R.id.clReview).performClick();
        assertTrue("no 5-point review listed", StartSupport.shownTexts(screen, 5_000, "My dry patches were gone within a week.")
                .contains("My dry patches were gone within a week."));

        screen.findViewById(app.res.ResourceIds.optionMiddleLayoutId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("no filter sheet", sheet != null && sheet.isShowing());
        ((View) sheet.findViewById(app.R.id.rateRow).findViewById(app.R.id.item4).getParent()).performClick();
        List<String> counts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            counts.clear();
            StartSupport.collectShownTexts(sheet.getWindow().getDecorView(), counts);
            if (counts.stream().anyMatch(t -> t.contains("(1"))) {
                break;
            }
        }
        assertTrue("the sheet shows no count of 1 in " + counts, counts.stream().anyMatch(t -> t.contains("(1")));

        sheet.findViewById(app.R.id.clBtnApplyContainer).performClick();
        List<String> texts = StartSupport.shownTexts(screen, 5_000, "It is fine, but I expected more.");
        assertTrue("no 3-point review in " + texts, texts.contains("It is fine, but I expected more."));
        assertFalse("a 5-point review is still listed in " + texts, texts.contains("My dry patches were gone within a week."));
    }

    /**
     * Signed in, tapping today's benefit downloads the product's coupon (catalog.json todayCoupon):
     * the page shows the server's answer in its popup; a second tap is told the coupon is had.
     */
    @Test
    public void todaysBenefitDownloadsTheProductsCoupon() throws Exception {
        Activity home = StartSupport.openMainScreen();
        StartSupport.signInMember();
        Activity screen = openProductPage(home);

        StartSupport.scrolledTo(screen, app.R.id.prdRecyclerView, app.R.id.clTodayRewards).performClick();
        String answer = popupPage(screen);
        assertTrue(answer, answer.contains("Today's extra 5% coupon") && answer.contains("The coupon is yours."));

        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }
        // a while later (the app's buttons take no second tap within half a second, by the wall clock)
        Thread.sleep(600);
        StartSupport.scrolledTo(screen, app.R.id.prdRecyclerView, app.R.id.clTodayRewards).performClick();
        assertTrue("a second download was given again", popupPage(screen).contains("You already have this coupon."));
    }

    /** The page the popup over the screen loaded, once it shows. */
    private static String popupPage(Activity screen) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            // the popup's spinner shows over it until its page reports progress
            for (Dialog popup : ShadowDialog.getShownDialogs()) {
                if (popup instanceof HtmlPopupDialog && popup.isShowing()) {
                    WebView page = findWebView(popup.getWindow().getDecorView());
                    assertNotNull("the popup holds no page", page);
                    return shadowOf(page).getLastLoadDataWithBaseURL().data;
                }
            }
        }
        throw new AssertionError("no popup over " + screen);
    }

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

    /** From the main screen, a product link (20000001) opens its page. */
    private static Activity openProductPage() throws Exception {
        return openProductPage(StartSupport.openMainScreen());
    }

    private static Activity openProductPage(Activity home) throws Exception {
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
        return screen;
    }

    /** The page's tab row (info, reviews, Q&A), once the user has scrolled down to it. */
    private static View tabsOf(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(app.R.id.prdRecyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View tabs = StartSupport.waitFor(screen, app.res.R.id.product_tabs, 5_000);
        assertNotNull("no tab row on the page", tabs);
        return tabs;
    }
}
