package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.popup.PutInCartDialog;
import com.renlavel.lottedutyfree.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The cart button of a search result puts the product into the session's cart on the stand-in
 * server: the screen confirms it, and its header shows the count the server then gives for the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class CartCountTest {

    @After
    public void clearKey() {
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void resultCartButtonPutsTheProductInTheHeaderCount() throws Exception {
        Activity home = StartSupport.openMainScreen();
        keepShopSession();
        Intent open = new Intent(home, SearchActivity.class);
        open.putExtra("voice", false);
        Activity search = StartSupport.launch(open);
        StartSupport.shownTexts(search, 5_000, "");
        EditText field = search.findViewById(R.id.search_text);
        field.setText("serum");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = StartSupport.awaitNextActivity(search, 10_000);
        assertNotNull("the search opened no result screen", results);
        Activity result = StartSupport.launch(results);
        StartSupport.shownTexts(result, 10_000, "Hydrating Serum 50ml");
        View row = rowShowing(result.getWindow().getDecorView(), "Hydrating Serum 50ml");
        assertNotNull("the results do not list the serum", row);

        row.findViewById(R.id.btn_cart).performClick();
        TextView count = result.findViewById(R.id.toolbar).findViewById(R.id.cart_num);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !"1".contentEquals(count.getText())) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("1", count.getText().toString());
        assertTrue("no confirmation that the product is in the cart",
                ShadowDialog.getLatestDialog() instanceof PutInCartDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * On a device the shop's pages in the app's web views leave the shop's session cookie in the
     * web view cookie store, whose cookies the app's API client sends with every call. Robolectric's
     * web views load no page, so the test keeps the session cookie the shop gives, as they would.
     */
    private static void keepShopSession() throws Exception {
        String base = DefineUrl.getLangOnlyBaseUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(base + "/footer/sub/getBaseketCnt.json").openConnection();
        String cookie = page.getHeaderField("Set-Cookie");
        page.disconnect();
        assertNotNull("the shop gave no session", cookie);
        CookieManager.getInstance().setCookie(base, cookie);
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
