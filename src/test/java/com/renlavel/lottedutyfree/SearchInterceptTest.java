package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.reorganization.ui.search.result.SearchResultNewUpgradeActivity;
import com.renlavel.lottedutyfree.search.SearchInterceptActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.link.LinkMover;

/**
 * A search link (a page's "/search?comSearchWord=..&comTcatCD=.." link, followed through LinkMover)
 * opens the search intercept screen, which searches the link's keyword in the link's category and
 * opens the result screen with the keyword and category, which lists the keyword's products of
 * that category only.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchInterceptTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void searchLinkOpensTheResultsOfItsKeywordInItsCategory() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, DefineUrl.getBaseUrl(home, false, false) + "/search?comSearchWord=ml&comTcatCD=10002");
        Intent intercept = shadowOf(home).getNextStartedActivity();
        assertNotNull("the search link opened nothing", intercept);
        assertEquals(SearchInterceptActivity.class.getName(), intercept.getComponent().getClassName());

        Activity searching = StartSupport.launch(intercept);
        Intent result = StartSupport.nextStarted(searching, 10_000);
        assertEquals(SearchResultNewUpgradeActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("ml", result.getStringExtra("keyWord"));
        assertEquals("10002", result.getStringExtra("cateCode"));
        assertTrue("the intercept screen stays open", searching.isFinishing());

        List<String> texts = StartSupport.shownTexts(StartSupport.launch(result), 10_000, "Eau de Parfum Blue 100ml");
        assertTrue("the results do not list the category's product: " + texts, texts.contains("Eau de Parfum Blue 100ml"));
        assertFalse("the results list a product of another category: " + texts, texts.contains("Hydrating Serum 50ml"));
    }

    /** A link's keyword with a plus sign (here "SPF50+", sent as "SPF50%2B") reaches the result screen as written. */
    @Test
    public void searchLinkKeepsAPlusSignInItsKeyword() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, DefineUrl.getBaseUrl(home, false, false) + "/search?comSearchWord=SPF50%2B");
        Intent intercept = shadowOf(home).getNextStartedActivity();
        assertNotNull("the search link opened nothing", intercept);

        Activity searching = StartSupport.launch(intercept);
        Intent result = StartSupport.nextStarted(searching, 10_000);
        assertEquals("SPF50+", result.getStringExtra("keyWord"));
    }
}
