/*
 * Robolectric tests that drive the hot sale corner through the app's own screens, and each starts
 * the same way: openHotSale opens the main screen, taps its Hot sale menu and launches the corner
 * activity that menu asked for. The tests then wait on what the corner lists and act on it, by
 * filtering by price, taking a filter chip off, paging, opening the footer's rate popup, or
 * signing in and going back. Each StartSupport call is given a wait in milliseconds, and
 * listedTexts is also given a condition on the listed texts; its returned set is what the
 * assertions check. clearKey runs after every test so no screen, key or session leaks into the
 * next one.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.corner.VeldeDexActivity;
import com.renlavel.lottedutyfree.corner.hotsale.HotSaleFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import popup.PopupWebViewDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The main screen's "Hot sale" menu opens the hot sale corner, which lists the catalogue's
 * discounted products; its filter's price range narrows the list to what the server finds in that
 * range (sale prices under $50: all but the perfume and the watch); the list pages as it is scrolled.
 */
@RunWith(RobolectricTestRunner.class)
public class HotSaleFilterTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        // System properties live for the whole JVM, so a signing key left here would be seen by
        // every later test class.
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the member's session would sign the next test's app in
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void hotSaleMenuListsTheSaleAndThePriceFilterNarrowsIt() throws Exception {
        Activity corner = openHotSale();
        // The watch is the product this test waits for; once it is listed the discounted list has
        // arrived, and the set handed back is the one checked below.
        Set<String> listed = StartSupport.listedTexts(corner, R.id.corner_recycler_view, 10_000, texts -> texts.contains("Chronograph Steel 42mm"));
        assertTrue("the hot sale does not list the discounted products: " + listed,
                listed.contains("Hydrating Serum 50ml") && listed.contains("Chronograph Steel 42mm"));
        // The moisture cream has no discount, so it must not be listed.
        assertFalse("the hot sale lists a product without discount: " + listed, listed.contains("Moisture Cream 75ml"));

        // The filter button is reached through the list's rows with scrolledTo, not by a plain
        // lookup on the activity.
        StartSupport.scrolledTo(corner, R.id.corner_recycler_view, R.id.btnFilter).performClick();
        // the price key is named by the app's own string, the values by the server
        String priceKey = corner.getString(R.string.filter_price_range_name);
        // The wait lets the filter's keys appear before the tappable one is looked for.
        StartSupport.shownTexts(corner, 3_000, priceKey);
        // The filter's keys are listed in rv_detail_search and the values of the chosen key in
        // rv_detail_search_contents.
        View price = StartSupport.clickableShowing(corner.findViewById(R.id.rv_detail_search), priceKey);
        assertNotNull("the filter shows no price key", price);
        price.performClick();
        StartSupport.shownTexts(corner, 3_000, "Under $50");
        View under50 = StartSupport.clickableShowing(corner.findViewById(R.id.rv_detail_search_contents), "Under $50");
        assertNotNull("the price filter shows no 'Under $50'", under50);
        under50.performClick();
        // Apply sends the chosen range; its effect shows only in the list below.
        corner.findViewById(R.id.btn_apply).performClick();

        // The condition is turned round here: the old list still holds the watch, so the wait ends
        // once the filtered answer has dropped it.
        listed = StartSupport.listedTexts(corner, R.id.corner_recycler_view, 10_000, texts -> !texts.contains("Chronograph Steel 42mm"));
        // The serum and the lipstick both sell under $50, so the filtered list must keep them.
        assertTrue("the price filter did not keep the products under $50: " + listed,
                listed.contains("Hydrating Serum 50ml") && listed.contains("Velvet Lipstick #12"));
        assertFalse("the price filter still lists the watch: " + listed, listed.contains("Chronograph Steel 42mm"));
    }

    /** The price filter's chip, tapped, takes the filter off: the list shows the watch again. */
    @Test
    public void tappedFilterChipTakesItsFilterOff() throws Exception {
        Activity corner = openHotSale();
        StartSupport.listedTexts(corner, R.id.corner_recycler_view, 10_000, texts -> texts.contains("Chronograph Steel 42mm"));
        StartSupport.scrolledTo(corner, R.id.corner_recycler_view, R.id.btnFilter).performClick();
        String priceKey = corner.getString(R.string.filter_price_range_name);
        StartSupport.shownTexts(corner, 3_000, priceKey);
        StartSupport.clickableShowing(corner.findViewById(R.id.rv_detail_search), priceKey).performClick();
        StartSupport.shownTexts(corner, 3_000, "Under $50");
        StartSupport.clickableShowing(corner.findViewById(R.id.rv_detail_search_contents), "Under $50").performClick();
        corner.findViewById(R.id.btn_apply).performClick();
        // The chip only exists once the filtered list is back, so this waits for the watch to go.
        StartSupport.listedTexts(corner, R.id.corner_recycler_view, 10_000, texts -> !texts.contains("Chronograph Steel 42mm"));

        // filter_container is the row inside the list that shows the applied filters as chips.
        View chips = StartSupport.scrolledTo(corner, R.id.corner_recycler_view, R.id.filter_container);
        View chip = StartSupport.clickableShowing(chips, "Under $50");
        assertNotNull("the filter row shows no chip that takes a tap", chip);
        chip.performClick();
        // The wait ends once the watch is back, which happens only when the filter is off.
        Set<String> listed = StartSupport.listedTexts(corner, R.id.corner_recycler_view, 10_000, texts -> texts.contains("Chronograph Steel 42mm"));
        assertTrue("the chip did not take the price filter off: " + listed, listed.contains("Chronograph Steel 42mm"));
    }

    /**
     * The server sends the sale eight products a page: scrolled to its end, the list asks for the
     * next page and adds its one product (the ninth best seller on sale) below the first eight.
     */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Activity corner = openHotSale();
        // Body Mist Citrus is the eighth product, so its being listed means the first page is in.
        Set<String> listed = StartSupport.listedTexts(corner, R.id.corner_recycler_view, 10_000, texts -> texts.contains("Body Mist Citrus"));
        assertTrue("the first page does not end with the eighth product: " + listed, listed.contains("Body Mist Citrus"));
        assertFalse("the second page's product before paging: " + listed, listed.contains("Nail Polish Coral"));

        RecyclerView list = corner.findViewById(R.id.corner_recycler_view);
        // A 5000 px scroll goes well past the first eight rows, to the list's end.
        list.smoothScrollBy(0, 5_000);
        // idleFor moves Robolectric's main-looper clock on 2 seconds, so the smooth scroll runs
        // and its posted work, such as asking for the next page, is done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        listed = StartSupport.listedTexts(corner, R.id.corner_recycler_view, 10_000, texts -> texts.contains("Nail Polish Coral"));
        assertTrue("scrolled to its end, the list did not add the next page: " + listed, listed.contains("Nail Polish Coral"));
        // The serum is on the first page, so this checks that the next page was added to the rows
        // and did not replace them.
        assertTrue("the first page is not kept: " + listed, listed.contains("Hydrating Serum 50ml"));
    }

    /** The list's footer: its exchange rate entry opens the rate page in the app's web popup. */
    @Test
    public void footersExchangeRateOpensItsPopup() throws Exception {
        Activity corner = openHotSale();
        StartSupport.listedTexts(corner, R.id.corner_recycler_view, 10_000, texts -> texts.contains("Chronograph Steel 42mm"));
        View exchange = corner.findViewById(R.id.ll_footer_exchange_container);
        assertNotNull("the hot sale list shows no footer", exchange);
        exchange.performClick();
        // Runs the work the click posted to the main looper, so the popup is shown before dialogs
        // are looked at.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = null;
        // Any other dialog shown is skipped; the last PopupWebViewDialog found is the one checked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            popup = dialog instanceof PopupWebViewDialog ? dialog : popup;
        }
        assertNotNull("the exchange rate entry opened no web popup", popup);
        WebView page = popup.findViewById(R.id.webView);
        // The failure message is the loaded URL itself, so a wrong page shows where it went.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/footer/napp/getRatePopUp"));
    }

    /**
     * From the hot sale the corner screen's menu opens the best corner; signing in rebuilds it;
     * back then shows the rebuilt hot sale alone, the best corner taken off the screen.
     */
    @Test
    public void backAfterSigningInShowsTheRebuiltHotSaleAlone() throws Exception {
        Activity corner = openHotSale();
        StartSupport.listedTexts(corner, R.id.corner_recycler_view, 10_000, texts -> texts.contains("Chronograph Steel 42mm"));
        StartSupport.shownTexts(corner, 3_000, "Best");
        View best = StartSupport.clickableShowing(corner.findViewById(R.id.gnb_menu_list), "Best");
        assertNotNull("the corner screen shows no Best menu", best);
        best.performClick();
        StartSupport.shownTexts(corner, 10_000, "Velvet Lipstick #12");

        // The best corner's fragment is kept so that its identity can be compared once signing in
        // has been handled.
        Fragment bestCorner = ((FragmentActivity) corner).getSupportFragmentManager().findFragmentByTag("/display/best");
        StartSupport.signInMember();
        // The current session is handed back to onLoginSession, as the app does after a login, to
        // start the rebuild.
        LotteApplication.getInstance().onLoginSession(LotteApplication.getInstance().getLoginSession());
        // back only once the best corner is rebuilt, a new fragment in place of the one shown before
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && ((FragmentActivity) corner).getSupportFragmentManager().findFragmentByTag("/display/best") == bestCorner; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame("signing in did not rebuild the best corner", bestCorner,
                ((FragmentActivity) corner).getSupportFragmentManager().findFragmentByTag("/display/best"));
        StartSupport.shownTexts(corner, 10_000, "Velvet Lipstick #12");
        corner.onBackPressed();
        // shown keeps the last pass's fragments so that the assertions can print them if the wait
        // runs out.
        List<Fragment> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            for (Fragment fragment : ((FragmentActivity) corner).getSupportFragmentManager().getFragments()) {
                // Only fragments that are added, not hidden and placed in fragment_container count
                // as shown.
                if (fragment.isAdded() && !fragment.isHidden() && fragment.getId() == R.id.fragment_container) {
                    shown.add(fragment);
                }
            }
            if (shown.size() == 1 && shown.get(0) instanceof HotSaleFragment) {
                break;
            }
            Thread.sleep(50);
        }
        assertEquals("back does not show the rebuilt hot sale alone: " + shown, 1, shown.size());
        assertTrue("back shows " + shown, shown.get(0) instanceof HotSaleFragment);
    }

    /**
     * Robolectric only records the intent the menu starts, so this checks that it names
     * VeldeDexActivity and then launches it itself, returning the running corner.
     */
    private static Activity openHotSale() throws Exception {
        Activity home = StartSupport.openMainScreen();
        StartSupport.shownTexts(home, 3_000, "Hot sale");
        View menu = StartSupport.clickableShowing(home.findViewById(R.id.gnb_menu_list), "Hot sale");
        assertNotNull("the main screen shows no Hot sale menu", menu);
        menu.performClick();
        Intent next = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("the Hot sale menu opened nothing", next);
        assertEquals(VeldeDexActivity.class.getName(), next.getComponent().getClassName());
        return StartSupport.launch(next);
    }
}
