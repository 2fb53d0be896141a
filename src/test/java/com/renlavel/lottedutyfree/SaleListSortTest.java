package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.LocaleManager;
import shop.tab.LnbTabPagerAdapter;

/**
 * The sale tab's product list sorts as its sort row's dialog chooses (the server's PRD_SORT_STD_CD
 * codes): the list is asked for again from its first page in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleListSortTest {

    /** The catalogue's discounted products (catalog.json), the ones the sale list holds. */
    private static final List<String> SALE_PRODUCTS = Arrays.asList("Hydrating Serum 50ml", "Velvet Lipstick #12",
            "Eau de Parfum Blue 100ml", "Chronograph Steel 42mm", "Cushion Foundation SPF50");

    @Test
    public void choosingLowestPriceListsTheCheapestProductFirst() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity screen = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(screen, R.id.content_pager, 10_000);
        // the shop pager's own tab bar (the pages' corners hold tab bars of the same id)
        ViewGroup header = (ViewGroup) screen.findViewById(R.id.content_pager).getParent();
        TabLayout tabBar = null;
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i).getId() == R.id.tab_layout) {
                tabBar = (TabLayout) header.getChildAt(i);
            }
        }
        for (int i = 0; i < tabBar.getTabCount(); i++) {
            if ("Sale".contentEquals(((TextView) tabBar.getTabAt(i).getCustomView().findViewById(R.id.title)).getText())) {
                tabBar.getTabAt(i).select();
            }
        }
        // best rank first
        assertEquals("Hydrating Serum 50ml", firstListProduct(screen, "Hydrating Serum 50ml"));

        sortRow(screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int lowestPrice = -1;
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if ("Price low to high".contentEquals((CharSequence) choices.getAdapter().getItem(i))) {
                lowestPrice = i;
            }
        }
        choices.performItemClick(choices.getAdapter().getView(lowestPrice, null, choices), lowestPrice, lowestPrice);

        assertEquals("Velvet Lipstick #12", firstListProduct(screen, "Velvet Lipstick #12"));
    }

    /** The sale page's sort row (its list type and sort choice), once the page shows it. */
    private static View sortRow(Activity screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 8_000;
        View row = null;
        while (row == null && System.currentTimeMillis() < end) {
            layOut(screen);
            row = salePage(screen).findViewById(R.id.clSortOptionContainer);
            Thread.sleep(20);
        }
        assertNotNull("the sale page shows no sort row", row);
        return row;
    }

    /** The first sale product shown below the sort row, once it is the expected one or the time is up. */
    private static String firstListProduct(Activity screen, String expected) throws InterruptedException {
        String first = null;
        long end = System.currentTimeMillis() + 8_000;
        while (!expected.equals(first) && System.currentTimeMillis() < end) {
            layOut(screen);
            first = null;
            View row = salePage(screen).findViewById(R.id.clSortOptionContainer);
            RecyclerView list = salePage(screen).findViewById(R.id.recyclerView);
            boolean below = false;
            for (int i = 0; row != null && first == null && i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                List<String> texts = new ArrayList<>();
                StartSupport.collectShownTexts(child, texts);
                for (String text : texts) {
                    if (below && first == null && SALE_PRODUCTS.contains(text)) {
                        first = text;
                    }
                }
                below |= isAncestor(child, row);
            }
            Thread.sleep(20);
        }
        return first;
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static View salePage(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.content_pager);
        return ((LnbTabPagerAdapter) pager.getAdapter()).getFragments().get(pager.getCurrentItem()).getView();
    }

    private static void layOut(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
