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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.config.LocaleManager;
import shop.tab.LnbTabPagerAdapter;

/**
 * The tabbed main screen: the app's restart to home (LocaleManager.restartToHome, also the
 * widget/shortcut forward and the locale restart) opens MainViewPagerActivity, whose shop page
 * lists the server's LNB tabs of the first GNB (home.json, in the app's language) and opens on the
 * first tab's page with its server data.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void restartToHomeOpensTheMainScreenWithTheServersTabs() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("the restart started nothing", main);
        assertEquals(MainViewPagerActivity.class.getName(), main.getComponent().getClassName());
        Activity screen = StartSupport.launch(main);

        StartSupport.waitFor(screen, R.id.content_pager, 10_000);
        TabLayout tabBar = shopTabBar(screen);
        assertNotNull("the main screen shows no tab bar", tabBar);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabBar.getTabCount(); i++) {
            names.add(((TextView) tabBar.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("For you", "Ranking", "Sale", "Events", "New arrivals"), names);
        assertEquals("the first tab is selected", 0, tabBar.getSelectedTabPosition());

        // the pager moves to the first tab's page once the home info is in; its page (a Hilt
        // fragment: loader and view model from the component tree) shows newMain.json's corners
        // (the category corner under its name in the app's language, home.json)
        List<String> shown = StartSupport.shownTexts(screen, 8_000, "Categories");
        assertTrue("the For you page shows no server corners: " + shown, shown.contains("Categories"));
    }

    /**
     * Each other tab of the first GNB, moved to through the tab bar, shows its own server data: the
     * For you page's new-brand corner its categories (homeNewBrandPrdList.json), Ranking its best
     * seller corner over the catalogue's categories (rankingTrending/mainForApp.json), Sale its
     * operated-sale corner (onSalePan/indexForApp.json) with the list of discounted products below
     * it (onLineSaleAjax.json, four a page; its second page comes as the list's end shows) and New
     * arrivals the newest products (newarrival, pan.json).
     */
    @Test
    public void eachTabShowsItsServerData() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity screen = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(screen, R.id.content_pager, 10_000);
        TabLayout tabBar = shopTabBar(screen);

        assertShown(screen, "Fragrance");
        // its category grid names each of the catalogue's top categories (home.json's category corner)
        assertShown(screen, R.id.rvGridCategory, "Watches");
        String[][] tabs = {{"Ranking", "Weekly best sellers", "Cosmetics"}, {"Sale", "Half-price showcase", "Cushion Foundation SPF50"},
                {"New arrivals", "Just arrived"}};
        for (String[] tab : tabs) {
            for (int i = 0; i < tabBar.getTabCount(); i++) {
                TextView title = tabBar.getTabAt(i).getCustomView().findViewById(R.id.title);
                if (tab[0].contentEquals(title.getText())) {
                    tabBar.getTabAt(i).select();
                }
            }
            for (int i = 1; i < tab.length; i++) {
                assertShown(screen, tab[i]);
            }
        }
        // the pages' images (paths the app puts the home info's image base in front of) load
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Glide")) {
            assertFalse(log.msg, log.msg.startsWith("Load failed for") && log.msg.contains("/images/"));
        }
    }

    /** The text is shown on the shop pager's current page (the pages beside it are laid out too). */
    private static void assertShown(Activity screen, String text) throws InterruptedException {
        assertShown(screen, 0, text);
    }

    /** The text is shown on the current page, within its view of the id (0: anywhere on it). */
    private static void assertShown(Activity screen, int within, String text) throws InterruptedException {
        ViewPager pager = screen.findViewById(R.id.content_pager);
        List<String> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 8_000;
        while (!shown.contains(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shown.clear();
            Fragment page = ((LnbTabPagerAdapter) pager.getAdapter()).getFragments().get(pager.getCurrentItem());
            View from = page == null || page.getView() == null ? null
                    : within == 0 ? page.getView() : page.getView().findViewById(within);
            if (from != null) {
                StartSupport.collectShownTexts(from, shown);
            }
            Thread.sleep(20);
        }
        assertTrue(text + " is not shown: " + shown, shown.contains(text));
    }

    /** The shop pager's own tab bar (the pages' corners hold tab bars of the same id). */
    private static TabLayout shopTabBar(Activity screen) {
        ViewGroup header = (ViewGroup) screen.findViewById(R.id.content_pager).getParent();
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i).getId() == R.id.tab_layout) {
                return (TabLayout) header.getChildAt(i);
            }
        }
        return null;
    }
}
