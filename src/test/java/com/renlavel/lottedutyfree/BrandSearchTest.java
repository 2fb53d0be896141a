/*
 * Walks from the main screen through the category menu into the brand search and out to one
 * brand's page. The category URL is handed to LinkMover, and a CategoryNewActivity start is
 * expected; that screen's detailPanel view must start BrandSearchActivity. The test checks that
 * the brand list is in initial-then-name order. It then sets the search field's text and polls
 * until the list changes before checking which names remain. Clicking the remaining row must start
 * SubWebActivity with a linkUrl extra ending in that brand's path.
 */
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.category.CategoryNewActivity;
import com.renlavel.lottedutyfree.category.brandsearch.BrandSearchActivity;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.link.LinkMover;

/**
 * From the main screen, the category link opens the category menu; its "all brands" row opens
 * the brand search, which lists the catalogue's brands (data/catalog.json) under their initials as
 * the stand-in server groups them; a typed word narrows the list to the brands whose name holds
 * it, and choosing one opens that brand's page.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandSearchTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void brandSearchListsBrandsByInitialNarrowsByWordAndOpensTheBrand() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, DefineUrl.getBaseUrl(home, false, false) + "/category/view");
        // The start may only come after queued main-looper work runs, so started() polls instead
        // of reading once.
        Intent menu = started(home);
        assertNotNull("the category link opened nothing", menu);
        assertEquals(CategoryNewActivity.class.getName(), menu.getComponent().getClassName());

        Activity category = StartSupport.launch(menu);
        StartSupport.shownTexts(category, 5_000, "Cosmetics");
        View allBrands = category.findViewById(R.id.detailPanel);
        assertNotNull("the category menu shows no brand row", allBrands);
        allBrands.performClick();
        Intent search = started(category);
        assertNotNull("the brand row opened nothing", search);
        assertEquals(BrandSearchActivity.class.getName(), search.getComponent().getClassName());

        Activity brands = StartSupport.launch(search);
        List<String> texts = StartSupport.shownTexts(brands, 5_000, "Velvet Beauty");
        System.out.println("brand search shows " + texts);
        // each brand after its initial: A Aurora Skin, K Kronos Watch, M Mistral Parfum, V Velvet Beauty
        assertOrder(texts, "A", "Aurora Skin", "K", "Kronos Watch", "M", "Mistral Parfum", "V", "Velvet Beauty");

        EditText word = brands.findViewById(R.id.searchText);
        // The narrowing does not finish within setText, so the loop below samples the shown texts
        // every 100 ms until "Aurora Skin" is gone or 5 s pass.
        word.setText("kro");
        long end = System.currentTimeMillis() + 5_000;
        do {
            texts = StartSupport.shownTexts(brands, 100, "");
        } while (texts.contains("Aurora Skin") && System.currentTimeMillis() < end);
        System.out.println("after \"kro\" brand search shows " + texts);
        assertTrue(texts.toString(), texts.contains("Kronos Watch"));
        assertFalse(texts.toString(), texts.contains("Aurora Skin"));
        assertFalse(texts.toString(), texts.contains("Velvet Beauty"));

        // brandRow only looks at rows now attached to the RecyclerView, so the brand must be laid
        // out on screen.
        brandRow(brands.findViewById(R.id.recyclerTertiary), "Kronos Watch").performClick();
        Intent page = started(brands);
        assertNotNull("choosing the brand opened nothing", page);
        assertEquals(SubWebActivity.class.getName(), page.getComponent().getClassName());
        // String.valueOf turns a missing extra into "null", so the endsWith check fails with the
        // extras printed instead of throwing.
        assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getStringExtra("linkUrl")).endsWith("display/brand?dispShopNo=B003"));
    }

    /**
     * Runs the main looper every 20 ms for up to 5 s and returns the first activity that from
     * started, or null if it started none.
     */
    private static Intent started(Activity from) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /**
     * Checks that the wanted texts come in order, not that they are adjacent: each search starts
     * just past the previous match. Example: with texts [A, x, Aurora Skin, K], A is found at 0 so
     * from becomes 1; Aurora Skin is at 1 in [x, Aurora Skin, K], so from becomes 1 + 1 + 1 = 3.
     */
    private static void assertOrder(List<String> texts, String... wanted) {
        int from = 0;
        for (String text : wanted) {
            int at = texts.subList(from, texts.size()).indexOf(text);
            assertTrue(text + " not in order in " + texts, at >= 0);
            from += at + 1;
        }
    }

    /**
     * Matches a row's single_text_view text exactly and skips rows without that view; when no row
     * matches, it throws an AssertionError naming the brand instead of returning null.
     */
    private static View brandRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.single_text_view);
            if (text != null && name.equals(text.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in the brand list");
    }
}
