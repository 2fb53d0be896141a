package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.search.SearchActivity;
import com.renlavel.lottedutyfree.search.SearchInterceptActivity;
import com.renlavel.lottedutyfree.search.SearchResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Keyword search: from the main screen's search (the intent of HomeActivity.openSearch), a keyword typed into the search screen
 * and sent with the keyboard's search action opens the result screen, which lists the
 * catalogue's products matching the keyword (and none of the others).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void keywordSearchListsTheMatchingProducts() throws Exception {
        Activity search = openSearch();
        EditText field = StartSupport.waitFor(search, R.id.search_text, 10_000);
        assertNotNull("the search screen shows no search field", field);
        field.setText("serum");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = StartSupport.launch(StartSupport.nextStarted(search, 10_000));

        List<String> texts = StartSupport.shownTexts(result, 10_000, "Hydrating Serum 50ml");
        assertTrue("the results do not list the serum: " + texts, texts.contains("Hydrating Serum 50ml"));
        assertTrue("the products tab does not count the one match: " + texts, texts.contains("Products (1)"));
        assertFalse("the results list a product not matching the keyword", texts.contains("Moisture Cream 75ml"));
    }

    /**
     * The popular keywords tab shows the server's popular words (the best sellers' keywords, best
     * first); a tapped word is searched and the result screen opens for it.
     */
    @Test
    public void tappedPopularKeywordIsSearched() throws Exception {
        Activity search = openSearch();
        View word = null;
        long end = System.currentTimeMillis() + 10_000;
        while (word == null && System.currentTimeMillis() < end) {
            StartSupport.waitFor(search, R.id.keyword_layout, 10_000);
            word = StartSupport.clickableShowing(search.findViewById(R.id.keyword_layout), "lipstick");
            Thread.sleep(20);
        }
        assertNotNull("the popular keywords do not show lipstick", word);
        word.performClick();

        Intent result = StartSupport.nextStarted(search, 10_000);
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("lipstick", result.getStringExtra("keyWord"));
    }

    /**
     * The recommended keywords tab lists the server's recommended words; a tapped word opens its
     * link (here the word's search link, taken up by the search link screen) and the search closes.
     */
    @Test
    public void tappedRecommendedKeywordOpensItsLink() throws Exception {
        Activity search = openSearch();
        View word = null;
        long end = System.currentTimeMillis() + 10_000;
        while (word == null && System.currentTimeMillis() < end) {
            StartSupport.waitFor(search, R.id.rv_search_event, 10_000);
            word = StartSupport.clickableShowing(search.findViewById(R.id.rv_search_event), "Aurora Skin");
            Thread.sleep(20);
        }
        assertNotNull("the recommended keywords do not show Aurora Skin", word);
        word.performClick();

        Intent link = StartSupport.nextStarted(search, 10_000);
        assertEquals(SearchInterceptActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("Aurora Skin", Uri.parse(link.getStringExtra("search_url")).getQueryParameter("comSearchWord"));
        assertTrue("the search screen stays open", search.isFinishing());
    }

    /**
     * Searching with the field empty (and no advertised link) alerts that a keyword is needed and
     * opens no result screen.
     */
    @Test
    public void emptyKeywordIsNotSearched() throws Exception {
        Activity search = openSearch();
        EditText field = StartSupport.waitFor(search, R.id.search_text, 10_000);
        assertNotNull("the search screen shows no search field", field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue("no alert for the empty keyword", alert instanceof AlertDialog && alert.isShowing());
        assertEquals(search.getString(R.string.search_not_input_keyword),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertNull("an empty keyword opened a screen", shadowOf(search).getNextStartedActivity());
    }

    /**
     * The app starts up to the main screen; the search screen opens by the intent the main
     * screen's search button builds (HomeActivity.openSearch).
     */
    /**
     * The search screen's loading notice, shown again soon after a first one closed, stays up for
     * its own five seconds: the first one's timer does not close it.
     */
    @Test
    public void loadingShownAgainIsNotClosedByTheFirstOnesTimer() throws Exception {
        SearchActivity search = (SearchActivity) openSearch();
        StartSupport.waitFor(search, R.id.search_text, 10_000);
        search.dismissLoadingDialogs();
        search.showLoading(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        search.dismissLoadingDialogs();
        search.showLoading(true);
        LoadingDialog loading = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                loading = (LoadingDialog) dialog;
            }
        }
        assertNotNull("the loading notice is not shown again", loading);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("the first loading's timer closed the second one", loading.isShowing());
    }

    private static Activity openSearch() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        Intent open = new Intent(app, SearchActivity.class);
        open.putExtra("voice", false);
        return StartSupport.launch(open);
    }
}
