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
import android.widget.EditText;

import com.renlavel.lottedutyfree.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Auto-complete: typing a word into the search screen's field shows, once the typing pauses, the
 * server's suggestions for it (the catalogue's products whose name holds the word) in place of the
 * keyword tabs; a tapped suggestion is searched.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoCompleteTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void typingShowsTheServersSuggestions() throws Exception {
        Activity search = openSearch();
        EditText field = search.findViewById(R.id.search_text);
        field.setText("serum");
        // the field asks for suggestions once the typing has paused for half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // the suggestion rows keep their words together with no-break spaces
        List<String> texts = new ArrayList<>();
        for (String text : StartSupport.shownTexts(search, 10_000, "Hydrating\u00a0Serum\u00a050ml")) {
            texts.add(text.replace('\u00a0', ' '));
        }
        assertTrue("the suggestions do not list the serum: " + texts, texts.contains("Hydrating Serum 50ml"));
        assertFalse("a product not holding the word is suggested", texts.contains("Moisture Cream 75ml"));
        assertTrue("the suggestions are not shown", search.findViewById(R.id.search_auto_container).isShown());

        // a tapped suggestion is searched: the result screen opens for it
        StartSupport.clickableShowing(search.findViewById(R.id.auto_search_recycler), "Hydrating\u00a0Serum\u00a050ml").performClick();
        Intent result = StartSupport.nextStarted(search, 10_000);
        assertEquals("Hydrating Serum 50ml", result.getStringExtra("keyWord"));
    }

    /** A brand among the suggestions (its link naming the brand page) opens the brand's page when tapped. */
    @Test
    public void tappedBrandSuggestionOpensTheBrandPage() throws Exception {
        Activity search = openSearch();
        EditText field = search.findViewById(R.id.search_text);
        field.setText("aurora");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        List<String> texts = StartSupport.shownTexts(search, 10_000, "Aurora\u00a0Skin");
        assertTrue("the brand is not suggested: " + texts, texts.contains("Aurora\u00a0Skin"));

        // the only brand row (Aurora Skin) takes the tap on its link area
        search.findViewById(R.id.layout_auto_brand).performClick();
        Intent page = StartSupport.awaitNextActivity(search, 10_000);
        assertNotNull("a tapped brand opened no page", page);
        assertTrue("the page is not the brand's: " + page.getStringExtra("linkUrl"),
                page.getStringExtra("linkUrl").endsWith("display/brand?dispShopNo=B001"));
    }

    /** The app starts up to the main screen and opens the search screen (HomeActivity.openSearch's intent). */
    private static Activity openSearch() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        Intent open = new Intent(app, SearchActivity.class);
        open.putExtra("voice", false);
        Activity search = StartSupport.launch(open);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && search.findViewById(R.id.rv_search_recent) == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return search;
    }
}
