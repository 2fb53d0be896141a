/*
 * Checks the search result screen's tabs and its spell-check row. Both tests reach the result
 * screen the way a user does: the main screen's search button, then a keyword sent with the
 * keyboard's search action. Tab labels carry counts, e.g. "Brands (1)", and each tap first
 * advances the looper's clock, so the screen's delayed steps have run.
 */
package com.renlavel.lottedutyfree;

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


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * The result screen's tabs: a keyword's brand tab lists the brands of its products and its event
 * tab the running events of those brands (data/search.json), as the stand-in server finds them;
 * a misspelt keyword shows the results of the nearest word with the spell-check row, whose link
 * searches the word as typed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTabsTest {

    /**
     * Run after every test, pass or fail, so no screen or key property carries over.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void brandAndEventTabsListTheKeywordsBrandsAndEvents() throws Exception {
        Activity result = openResults("watch");
        // Waiting for the brand tab's label ensures the counts are bound before all three are
        // checked.
        List<String> texts = StartSupport.shownTexts(result, 10_000, "Brands (1)");
        // The counts come from the server's answer for "watch": two products, one brand and one
        // event.
        assertTrue("the tabs do not count the keyword's products, brands and events: " + texts,
                texts.contains("Products (2)") && texts.contains("Brands (1)") && texts.contains("Events (1)"));

        tap(result, "Brands (1)");
        // The brand's label is matched whole, both names included.
        texts = StartSupport.shownTexts(result, 10_000, "Kronos Watch 크로노스 워치");
        assertTrue("the brand tab does not list the brand: " + texts, texts.contains("Kronos Watch 크로노스 워치"));
        // Once the brand tab is active, no product of the keyword may still show.
        assertFalse("the brand tab still lists products: " + texts, texts.contains("Chronograph Steel 42mm"));

        tap(result, "Events (1)");
        texts = StartSupport.shownTexts(result, 10_000, "Kronos Watch 10th anniversary watch fair");
        assertTrue("the event tab does not list the brand's event: " + texts, texts.contains("Kronos Watch 10th anniversary watch fair"));
        // The period is matched as one exact text.
        assertTrue("the event tab shows no period: " + texts, texts.contains("2026.01.01 ~ 2030.12.31"));
        assertFalse("the event tab lists another brand's event: " + texts, texts.contains("Skincare gift with purchase"));
    }

    @Test
    public void misspeltKeywordShowsTheNearestWordsResultsAndTheWordAsTyped() throws Exception {
        // "serun" is misspelt on purpose; the server answers with the results of the nearest word.
        Activity result = openResults("serun");
        List<String> texts = StartSupport.shownTexts(result, 10_000, "Hydrating Serum 50ml");
        assertTrue("the results of the nearest word are not listed: " + texts, texts.contains("Hydrating Serum 50ml"));
        // search_result_txt is taken as the spell-check row's link that searches the word as
        // typed.
        View asTyped = StartSupport.waitFor(result, R.id.search_result_txt, 5_000);
        assertNotNull("the results show no spell-check row", asTyped);

        // Advances the looper's clock by 1 s, so steps the screen posted with a delay have run
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        asTyped.performClick();
        // Re-reads the texts every 500 ms, for up to 10 s, until the nearest word's product is
        // gone.
        for (long end = System.currentTimeMillis() + 10_000; texts.contains("Hydrating Serum 50ml") && System.currentTimeMillis() < end; ) {
            texts = StartSupport.shownTexts(result, 500, "");
        }
        assertFalse("the word as typed still lists the nearest word's product: " + texts, texts.contains("Hydrating Serum 50ml"));
        // The word as typed has no products, so the products tab has to show a count of 0.
        assertTrue("the word as typed is not counted as having no products: " + texts, texts.contains("Products (0)"));
    }

    /** From the main screen's search window, the result screen of a keyword sent with the keyboard's search action. */
    private static Activity openResults(String keyword) throws Exception {
        Activity home = StartSupport.openMainScreen();
        home.findViewById(R.id.btn_search).performClick();
        // The search screen is started by the main screen's own button, not by an intent built
        // here.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull("the main screen's search button opened nothing", open);
        Activity search = StartSupport.launch(open);
        EditText field = (EditText) StartSupport.waitFor(search, R.id.search_text, 10_000);
        assertNotNull("the search screen shows no search field", field);
        field.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor-action listener as the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idles the looper every 20 ms for up to 10 s until the search screen starts the result
        // screen, which is then launched.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(search).getNextStartedActivity();
            if (started != null) {
                return StartSupport.launch(started);
            }
        }
        throw new AssertionError("the search opened no result screen");
    }

    /** Taps the view showing text, a moment after the screen's last change (its delayed steps have run, as for a user). */
    private static void tap(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The assertion catches a null from the lookup, naming the text that was looked for.
        View tab = StartSupport.clickableShowing(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing to tap shows " + text, tab);
        tab.performClick();
        // Idling after the click runs the work the tap posted before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
