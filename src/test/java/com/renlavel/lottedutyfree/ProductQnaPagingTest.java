package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.link.LinkMover;

/**
 * The product page's Q&A list pages as the page holds it: a product with more than ten questions
 * (review.json: 13 for 20000002) shows the server's first page of ten, newest first; scrolled to
 * the bottom with the Q&A tab chosen, the page asks the server for the next page and appends its
 * questions; on the last page, scrolling on asks for no more.
 *
 * The page tells that its last row is reached from its rows' average height (scroll offset over
 * range times the row count), so it pages only where the list is short against the rows: the
 * window is a phone's list area, 1080 x 1440 (360 x 480 dp at xxhdpi: a 640 dp phone less its
 * status, header and action bars). This build's header and action bar rows are a line high and
 * its footer row is empty, so at StartSupport's full 1920 px the list between the bars is too
 * tall: the estimate stays a row short of the end and the list never pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h480dp-xxhdpi")
public class ProductQnaPagingTest {

    private static final String NEWEST = "Is the 75ml jar in stock at the airport shop?";
    private static final String TENTH = "What is the expiry date after opening?";
    private static final String OLDEST = "Do you ship it to a hotel?";

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void qnaListPagesOnScrollToTheLastQuestion() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, ServerUrls.buildProductDetailUrl(new ProductDetail2("20000002", "20000002001", false)));
        Intent detail = null;
        for (long end = System.currentTimeMillis() + 10_000; detail == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the product link opened no screen", detail);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = StartSupport.launch(detail);
        StartSupport.shownTexts(screen, 5_000, "Moisture Cream 75ml");

        RecyclerView page = screen.findViewById(app.R.id.prdRecyclerView);
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        View tabs = StartSupport.waitFor(screen, app.res.R.id.product_tabs, 5_000);
        assertNotNull("no tab row on the page", tabs);
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(2).performClick();

        List<String> texts = StartSupport.shownTexts(screen, 5_000, TENTH);
        assertTrue("no first page in " + texts, texts.contains(NEWEST) && texts.contains(TENTH));
        assertFalse("the second page's question before paging in " + texts, texts.contains(OLDEST));

        texts = scrollToBottom(screen, page, OLDEST);
        assertTrue("no second page after scrolling in " + texts, texts.contains(OLDEST));
        assertTrue("the next page is not below the first in " + texts, texts.indexOf(TENTH) < texts.indexOf(OLDEST));
        assertEquals("the first page is not kept above it", 1, Collections.frequency(texts, NEWEST));

        // the last page reached, scrolling on adds nothing
        texts = scrollToBottom(screen, page, null);
        assertEquals("the list paged past its last page: " + texts, 1, Collections.frequency(texts, OLDEST));
    }

    /**
     * Scrolls the page down as a user does, until it shows wanted (null: for a second), and
     * returns the shown texts; the screen is laid out at the window's size.
     */
    static List<String> scrollToBottom(Activity screen, RecyclerView page, String wanted) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        List<String> texts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + (wanted == null ? 1_000 : 5_000); System.currentTimeMillis() < end; Thread.sleep(20)) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            page.scrollBy(0, 2_000);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            StartSupport.collectShownTexts(root, texts);
            if (wanted != null && texts.contains(wanted)) {
                break;
            }
        }
        return texts;
    }
}
