package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.search.SearchActivity;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Recent keywords: each keyword searched in the search screen is saved (the recentSearchKeyword
 * cookie, newest first); the search screen's recent tab lists them as the server gives them back;
 * a row's delete button removes that keyword, and "delete all" empties the list and the cookie;
 * a tapped keyword is searched again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentKeywordTest {

    private static final String COOKIE = "recentSearchKeyword";

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void searchedKeywordsAreListedAndDeleted() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);

        search(app, "serum");
        search(app, "cream");
        assertEquals("cream/a1*serum/a1*", savedKeywords());

        Activity screen = openSearch(app);
        assertEquals(List.of("cream", "serum"), recentShown(screen));

        View serumRow = rowOf(screen, "serum");
        serumRow.findViewById(R.id.search_recent_deleted).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cream"), recentShown(screen));
        assertEquals("cream/a1*", savedKeywords());

        screen.findViewById(R.id.rl_recent_all_delete_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), recentShown(screen));
        assertTrue("the empty notice is not shown", screen.findViewById(R.id.ll_recent_not_container).isShown());
        assertEquals("", savedKeywords());
    }

    @Test
    public void tappedRecentKeywordIsSearched() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        search(app, "serum");

        Activity screen = openSearch(app);
        rowOf(screen, "serum").findViewById(R.id.txt_recent).performClick();
        Intent result = StartSupport.nextStarted(screen, 10_000);
        assertEquals("serum", result.getStringExtra("keyWord"));
    }

    /** Opens the search screen (HomeActivity.openSearch's intent) once the keyword window's list is shown. */
    private static Activity openSearch(Application app) throws Exception {
        shareSiteCookie();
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

    /** Types the keyword into a new search screen and sends it; waits for the result screen it opens. */
    private static void search(Application app, String keyword) throws Exception {
        Activity search = openSearch(app);
        EditText field = search.findViewById(R.id.search_text);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartSupport.nextStarted(search, 10_000);
    }

    /** The keywords the app saved, decoded. */
    private static String savedKeywords() throws Exception {
        String value = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), COOKIE);
        assertNotNull("no recent keywords were saved", value);
        return URLDecoder.decode(value, "UTF-8");
    }

    /**
     * On a device the app's cookies, kept for the shop's domain, go with every call to the shop's
     * hosts; the stand-in server is one loopback host, so the test hands it the app's cookie as the
     * domain would.
     */
    private static void shareSiteCookie() {
        String value = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), COOKIE);
        if (value != null) {
            CookieManager.getInstance().setCookie(DefineUrl.getLangOnlyBaseUrl(), COOKIE + "=" + value);
        }
    }

    /** The keywords the recent tab's list shows, in order. */
    private static List<String> recentShown(Activity screen) {
        ViewGroup list = screen.findViewById(R.id.rv_search_recent);
        List<String> words = new ArrayList<>();
        if (list.isShown()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView word = list.getChildAt(i).findViewById(R.id.txt_recent);
                words.add(word.getText().toString().replace('\u00a0', ' '));
            }
        }
        return words;
    }

    private static View rowOf(Activity screen, String keyword) {
        ViewGroup list = screen.findViewById(R.id.rv_search_recent);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (keyword.equals(((TextView) row.findViewById(R.id.txt_recent)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("the recent list shows no row for " + keyword);
    }
}
