package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkFragmentPagerAdapter;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.ui.search.TriptalkSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Trip talk search, from the feed's search button: the screen opens on the server's hashtags, and a
 * typed text searched from the keyboard lists the hashtags holding it (triptalk.json: "Je" finds
 * #Jeju, not #Seoul); on the place tab, the posts' places holding it, and a tapped place opens the
 * collection of that place's posts; on the product tab (which suggests the products the posts
 * name), the posted products holding it, and a tapped product opens the collection of the posts
 * naming it.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkSearchTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void typedTextListsTheMatchingHashtags() throws Exception {
        Activity search = openSearch();
        List<String> texts = StartSupport.shownTexts(search, 10_000, "#Shopping");
        assertTrue("the search screen does not show the server's hashtags: " + texts, texts.contains("#Shopping"));

        List<String> results = searchResults(search, 0, R.id.rv_tag_searchResult, "Je", "Jeju");
        assertTrue("the search lists no hashtag holding the text: " + results, results.stream().anyMatch(t -> t.contains("Jeju")));
        assertFalse("the search lists a hashtag without the text: " + results, results.stream().anyMatch(t -> t.contains("Seoul")));
    }

    @Test
    public void typedPlaceOpensTheCollectionOfItsPosts() throws Exception {
        Activity search = openSearch();
        search.findViewById(R.id.tab2).performClick();
        List<String> results = searchResults(search, 1, R.id.rv_place_searchResult, "je", "Jeju");
        assertTrue("the search lists no place holding the text: " + results, results.contains("Jeju"));
        assertFalse("the search lists a place without the text: " + results, results.contains("Seoul"));

        // the tapped place flies into the search box, then its collection opens
        StartSupport.clickableShowing(page(search, 1).findViewById(R.id.rv_place_searchResult), "Jeju").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent collect = StartSupport.nextStarted(search, 5_000);
        assertEquals(TripTalkCollectActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(TripTalkConstants.TYPE_PLACE, collect.getStringExtra("search_type"));
        assertEquals("Jeju", collect.getStringExtra("search_address"));
    }

    @Test
    public void typedProductOpensTheCollectionOfThePostsNamingIt() throws Exception {
        Activity search = openSearch();
        search.findViewById(R.id.tab3).performClick();
        List<String> suggested = StartSupport.shownTexts(search, 10_000, "Cushion Foundation SPF50");
        assertTrue("the product tab does not suggest the posts' product: " + suggested, suggested.contains("Cushion Foundation SPF50"));
        List<String> results = searchResults(search, 2, R.id.rv_place_searchResult, "cushion", "Cushion Foundation SPF50");
        assertTrue("the search lists no posted product holding the text: " + results, results.contains("Cushion Foundation SPF50"));

        StartSupport.clickableShowing(page(search, 2).findViewById(R.id.rv_place_searchResult), "Cushion Foundation SPF50").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent collect = StartSupport.nextStarted(search, 5_000);
        assertEquals(TripTalkCollectActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(TripTalkConstants.TYPE_ITEM, collect.getStringExtra("search_type"));
        assertEquals("20000004", collect.getStringExtra("search_prdNo"));
    }

    /** The trip talk search screen, opened by the feed's search button after the app's start. */
    private static Activity openSearch() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        Intent open = new Intent(app, TripTalkMainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity feed = StartSupport.launch(open);
        StartSupport.waitFor(feed, R.id.root, 15_000);

        // the search button takes a tap 800 ms (device clock) after the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        feed.findViewById(R.id.search_start_btn).performClick();
        Intent searchIntent = StartSupport.awaitNextActivity(feed, 5_000);
        assertNotNull("the search button opens nothing", searchIntent);
        assertEquals(TriptalkSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        return StartSupport.launch(searchIntent);
    }

    /** The view of the search screen's tab page (0 hashtags, 1 places, 2 products). */
    private static View page(Activity search, int position) {
        ViewPager pager = search.findViewById(R.id.search_pager);
        return ((TripTalkFragmentPagerAdapter) pager.getAdapter()).getFragment(position).getView();
    }

    /** Searches typed from the keyboard and returns the texts of the page's result list once one holds wanted. */
    private static List<String> searchResults(Activity search, int position, int listId, String typed, String wanted) throws Exception {
        EditText field = search.findViewById(R.id.edit_search);
        field.requestFocus();
        field.setText(typed);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> results = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 10_000;
                results.stream().noneMatch(t -> t.contains(wanted)) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            results.clear();
            StartSupport.shownTexts(search, 1_000, "");
            StartSupport.collectShownTexts(page(search, position).findViewById(listId), results);
        }
        return results;
    }
}
