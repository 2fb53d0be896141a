package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renlavel.lottedutyfree.common.popup.PutInCartDialog;
import com.renlavel.lottedutyfree.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart button of a search result puts the product into the session's cart on the stand-in
 * server: the screen confirms it, and its header shows the count the server then gives for the cart.
 * More pieces than the shop keeps are refused with the server's reason, and the count stays.
 */
@RunWith(RobolectricTestRunner.class)
public class CartCountTest {

    /** Robolectric keeps the web view cookie store for the process: each test starts with an empty one. */
    @Before
    public void clearCookies() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void resultCartButtonPutsTheProductInTheHeaderCount() throws Exception {
        Activity result = resultsFor("serum", "Hydrating Serum 50ml");
        rowShowing(result.getWindow().getDecorView(), "Hydrating Serum 50ml").findViewById(R.id.btn_cart).performClick();

        assertEquals("1", headerCount(result, "1"));
        assertTrue("no confirmation that the product is in the cart",
                ShadowDialog.getLatestDialog() instanceof PutInCartDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The shop keeps three of the watch: a fourth is refused, the screen tells why, the count stays. */
    @Test
    public void moreThanTheStockIsRefusedWithTheReason() throws Exception {
        Activity result = resultsFor("chronograph", "Chronograph Steel 42mm");
        View cartButton = rowShowing(result.getWindow().getDecorView(), "Chronograph Steel 42mm").findViewById(R.id.btn_cart);
        for (int pieces = 1; pieces <= 3; pieces++) {
            cartButton.performClick();
            assertEquals(String.valueOf(pieces), headerCount(result, String.valueOf(pieces)));
        }

        cartButton.performClick();
        List<String> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && shown.stream().noneMatch(t -> t.contains("sold out"))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            shown.clear();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing()) {
                StartSupport.collectShownTexts(latest.getWindow().getDecorView(), shown);
            }
        }
        assertTrue("the refusal is not shown: " + shown, shown.stream().anyMatch(t -> t.contains("sold out")));
        assertEquals("3", headerCount(result, "4"));
    }

    /** From the main screen (with the shop's session), the search result screen listing name for keyword. */
    private static Activity resultsFor(String keyword, String name) throws Exception {
        Activity home = StartSupport.openMainScreen();
        StartSupport.keepShopSession();
        Intent open = new Intent(home, SearchActivity.class);
        open.putExtra("voice", false);
        Activity search = StartSupport.launch(open);
        StartSupport.shownTexts(search, 5_000, ""); // until the screen has laid out its views
        EditText field = search.findViewById(R.id.search_text);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = null;
        long end = System.currentTimeMillis() + 10_000;
        while (results == null && System.currentTimeMillis() < end) {
            // (a loading dialog may show meanwhile)
            shadowOf(Looper.getMainLooper()).idle();
            results = shadowOf(search).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("the search opened no result screen", results);
        Activity screen = StartSupport.launch(results);
        StartSupport.shownTexts(screen, 10_000, name);
        assertNotNull("the results do not list " + name, rowShowing(screen.getWindow().getDecorView(), name));
        return screen;
    }

    /** The header's cart count, once it reads wanted or the time is up. */
    private static String headerCount(Activity activity, String wanted) throws InterruptedException {
        TextView count = activity.findViewById(R.id.toolbar).findViewById(R.id.cart_num);
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end && !wanted.contentEquals(count.getText())) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return count.getText().toString();
    }

    /** The list row (the child of the result list) that shows name. */
    private static View rowShowing(View view, String name) {
        if (view instanceof TextView && view.isShown() && name.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
