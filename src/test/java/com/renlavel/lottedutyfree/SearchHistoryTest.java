/*
 * Signs a member in, searches through a search link, then opens the recently-viewed screen through
 * its link and checks that the search is listed and can be deleted. Each link's next screen is
 * taken from the intents Robolectric records and launched by hand. The teardown clears cookies and
 * the session, so later tests start signed out.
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
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.category.history.HistoryActivity;
import com.renlavel.lottedutyfree.common.define.DefineUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.link.LinkMover;

/**
 * Recently viewed: a signed-in member's search (a search link's result screen records it with the
 * shop) is listed by the recently-viewed screen, opened by its link as the app routes it; deleting
 * the entry takes it off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    /**
     * Run after every test, pass or fail; resets the shared cookie store and login session along
     * with the screens and key property.
     */
    @After
    public void signOut() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        CookieManager.getInstance().removeAllCookies(null);
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void viewedSearchIsListedAndDeleted() throws Exception {
        Activity home = StartSupport.openMainScreen();
        StartSupport.signInMember();
        // Both links below are built on this base URL.
        String base = DefineUrl.getBaseUrl(home, false, false);

        // the member searches "serum" from a search link; the result screen records the search
        LinkMover.openUrl(home, base + "/search?comSearchWord=serum");
        Activity searching = StartSupport.launch(next(home));
        // The search link starts a first screen, which starts the result screen in turn; each hop
        // is taken with next and launched.
        Activity result = StartSupport.launch(next(searching));
        // Waiting for a result product lets the result screen finish loading before the history is
        // opened.
        StartSupport.shownTexts(result, 10_000, "Hydrating Serum 50ml");

        LinkMover.openUrl(result, base + "/lps/product/recentView");
        Intent open = next(result);
        // Fails if the recentView link routes to any other screen.
        assertEquals(HistoryActivity.class.getName(), open.getComponent().getClassName());
        Activity history = StartSupport.launch(open);
        List<String> texts = StartSupport.shownTexts(history, 10_000, "serum");
        // The row has to show both the keyword and its "Search" label.
        assertTrue("the recently viewed list does not show the search: " + texts, texts.contains("serum") && texts.contains("Search"));

        View row = rowShowing(history, "serum");
        assertNotNull("no recently viewed row shows the search", row);
        // Tapping this panel of the row is expected to delete the entry; the loop re-reads the
        // screen's texts for 200 ms at a time until "serum" is gone or 10 s pass.
        row.findViewById(R.id.profile_info_panel).performClick();
        for (long end = System.currentTimeMillis() + 10_000; texts.contains("serum") && System.currentTimeMillis() < end; ) {
            texts = StartSupport.shownTexts(history, 200, "");
        }
        assertFalse("the deleted search is still listed: " + texts, texts.contains("serum"));
    }

    /**
     * Idles the looper and polls every 20 ms, for up to 10 s, for the next intent the activity
     * started. Robolectric's getNextStartedActivity removes what it returns, so a second call
     * never returns the same intent. On a timeout it throws, naming the activity.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no next screen");
    }

    /** The history list's row whose subtitle shows text. */
    private static View rowShowing(Activity history, String text) {
        RecyclerView list = history.findViewById(R.id.actionBarRecyclerView);
        // Only rows currently attached to the list are checked, so a row scrolled out of view is
        // not found; a missing list ends the loop at once.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView subtitle = list.getChildAt(i).findViewById(R.id.profile_subtitle_text);
            if (subtitle != null && text.contentEquals(subtitle.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
