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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.search.SearchActivity;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultFilterViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The result screen's filter row: a keyword ("ml") lists products of two brands; the row opens the
 * filter panel, its brand section lists the result's brands, and applying one brand narrows the
 * list to that brand's products (the stand-in server filters by the request's brndNo); the row's
 * sort choice orders the list anew (the server sorts by the request's sort).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void brandFilterNarrowsTheResultList() throws Exception {
        Activity result = openResults("ml");
        List<String> texts = rowTexts(result, 10_000, "Eau de Toilette Rose 50ml");
        assertTrue("the results do not list the keyword's products: " + texts,
                texts.contains("Eau de Toilette Rose 50ml") && texts.contains("Hydrating Serum 50ml"));

        // the filter row's filter button opens the panel; its brand section lists the result's brands
        filterRow(result).itemView.findViewById(R.id.btnFilter).performClick();
        String brandSection = result.getString(R.string.detail_search_brand);
        clickRow(result, R.id.rv_detail_search, R.id.list_item, brandSection, R.id.list_item_linear);
        clickRow(result, R.id.rv_detail_search_contents, R.id.list_item_linear, "Mistral Parfum", R.id.list_item_container);
        result.findViewById(R.id.btn_apply).performClick();

        // the list is bound again once the server's narrowed answer is in
        for (long end = System.currentTimeMillis() + 10_000; texts.contains("Hydrating Serum 50ml") && System.currentTimeMillis() < end; ) {
            texts = rowTexts(result, 1_000, "");
        }
        assertTrue("the filtered results do not list the brand's products: " + texts,
                texts.contains("Eau de Parfum Blue 100ml") && texts.contains("Eau de Toilette Rose 50ml"));
        assertFalse("the filtered results still list another brand's product: " + texts, texts.contains("Hydrating Serum 50ml"));
    }

    /** The filter row's sort choice orders the list anew: best sellers first, then the lowest price first. */
    @Test
    public void lowestPriceSortReordersTheResultList() throws Exception {
        Activity result = openResults("ml");
        List<String> texts = rowTexts(result, 10_000, "Eau de Toilette Rose 50ml");
        assertTrue("the best seller is not listed first: " + texts,
                texts.indexOf("Hydrating Serum 50ml") < texts.indexOf("Moisture Cream 75ml"));

        filterRow(result).itemView.findViewById(R.id.sortOptionFrameContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog sorts = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the sort choices do not show", sorts != null && sorts.isShowing());
        ListView choices = sorts.getListView();
        int lowest = -1;
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (result.getString(R.string.search_result_sort_low_price).contentEquals(String.valueOf(choices.getAdapter().getItem(i)))) {
                lowest = i;
            }
        }
        assertTrue("the sort choices offer no lowest price", lowest >= 0);
        choices.performItemClick(null, lowest, lowest);

        for (long end = System.currentTimeMillis() + 10_000; texts.indexOf("Moisture Cream 75ml") > texts.indexOf("Hydrating Serum 50ml")
                && System.currentTimeMillis() < end; ) {
            texts = rowTexts(result, 1_000, "");
        }
        List<String> order = new ArrayList<>(texts);
        order.retainAll(Arrays.asList("Moisture Cream 75ml", "Hydrating Serum 50ml", "Eau de Toilette Rose 50ml", "Eau de Parfum Blue 100ml"));
        assertEquals("the results are not ordered by the lowest price",
                Arrays.asList("Moisture Cream 75ml", "Hydrating Serum 50ml", "Eau de Toilette Rose 50ml", "Eau de Parfum Blue 100ml"), order);
    }

    /** From the main screen's search window, the result screen of a keyword sent with the keyboard's search action. */
    private static Activity openResults(String keyword) throws Exception {
        Activity home = StartSupport.openMainScreen();
        Intent open = new Intent(home, SearchActivity.class);
        open.putExtra("voice", false);
        Activity search = StartSupport.launch(open);
        EditText field = (EditText) StartSupport.waitFor(search, R.id.search_text, 10_000);
        assertNotNull("the search screen shows no search field", field);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(search).getNextStartedActivity();
            if (started != null) {
                return StartSupport.launch(started);
            }
        }
        throw new AssertionError("the search opened no result screen");
    }

    /** The texts of the result list's rows, once one is wanted or the time is up. */
    private static List<String> rowTexts(Activity result, long millis, String wanted) throws InterruptedException {
        return new ArrayList<>(StartSupport.listedTexts(result, R.id.rv_search_result, millis, texts -> texts.contains(wanted)));
    }

    /** The result list's filter row (sort, filter, sold-out switch). */
    private static SearchResultFilterViewHolder filterRow(Activity result) {
        RecyclerView list = result.findViewById(R.id.rv_search_result);
        StartSupport.scrolledTo(result, R.id.rv_search_result, R.id.btnFilter);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof SearchResultFilterViewHolder) {
                return (SearchResultFilterViewHolder) holder;
            }
        }
        throw new AssertionError("the results show no filter row");
    }

    /** Clicks the view clickId of the row of list listId whose text view textId shows text, once the list shows it. */
    private static void clickRow(Activity activity, int listId, int textId, String text, int clickId) throws InterruptedException {
        StringBuilder shown = new StringBuilder();
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            RecyclerView rows = (RecyclerView) StartSupport.waitFor(activity, listId, 1_000);
            assertNotNull("the panel shows no list", rows);
            shown.setLength(0);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                TextView label = row.findViewById(textId);
                if (label != null && label.isShown() && text.contentEquals(label.getText())) {
                    row.findViewById(clickId).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
                shown.append(label == null ? "?" : label.getText()).append(" | ");
            }
        }
        throw new AssertionError("no row shows " + text + ": " + shown);
    }
}
