package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem;
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes;
import com.renlavel.lottedutyfree.main.home.data.PsnRecommendAiInfo;
import com.renlavel.lottedutyfree.main.home.data.RecommendAiPrdInfo;
import com.renlavel.lottedutyfree.main.pancommon.PanCommonFragment;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.activitystack.BeaconManager;
import app.binding.InfiniteBannerBinding;
import app.binding.TabPagerBinding3;
import app.config.LnbEventBus;
import app.deeplink.HomeDeepLinkHandler;
import app.config.LocaleManager;
import app.res.ResourceIds;
import app.res.ResourceIds3;
import app.veldedex.TextBannerViewHolder;
import shop.tab.LnbTabPagerAdapter;
import ui.recommendai.hashtag.HashtagSectionHolder;

/**
 * The tabbed main screen: the app's restart to home (LocaleManager.restartToHome, also the
 * widget/shortcut forward and the locale restart) opens MainViewPagerActivity, whose shop page
 * lists the server's LNB tabs of the first GNB (home.json, in the app's language) and opens on the
 * first tab's page with its server data.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @After
    public void closeScreens() {
        StartSupport.closeScreens();
    }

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
            selectTab(tabBar, tab[0]);
            for (int i = 1; i < tab.length; i++) {
                assertShown(screen, tab[i]);
            }
        }
        // the pages' images (paths the app puts the home info's image base in front of) load
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Glide")) {
            assertFalse(log.msg, log.msg.startsWith("Load failed for") && log.msg.contains("/images/"));
        }
    }

    /**
     * The sale tab's product list sorts as its sort row's dialog chooses (the server's PRD_SORT_STD_CD
     * codes): the list is asked for again from its first page in that order.
     */
    @Test
    public void saleListSortsAsChosen() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity screen = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(screen, R.id.content_pager, 10_000);
        selectTab(shopTabBar(screen), "Sale");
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
        assertTrue("the sort dialog offers no lowest price", lowestPrice >= 0);
        choices.performItemClick(choices.getAdapter().getView(lowestPrice, null, choices), lowestPrice, lowestPrice);

        assertEquals("Velvet Lipstick #12", firstListProduct(screen, "Velvet Lipstick #12"));
    }

    /**
     * The events tab's search bar (a benefit search) takes a typed word: the keyboard's search
     * action with "Serum" in the field is not answered with the alert for an empty word.
     */
    @Test
    public void eventsSearchBarTakesATypedWord() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity screen = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(screen, R.id.content_pager, 10_000);
        selectTab(shopTabBar(screen), "Events");
        EditText field = null;
        for (long end = System.currentTimeMillis() + 8_000; field == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            layOut(screen);
            View page = currentPage(screen).getView();
            RecyclerView list = page == null ? null : page.findViewById(R.id.recyclerView);
            for (int p = 0; list != null && list.getAdapter() != null && field == null && p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                layOut(screen);
                field = list.findViewById(R.id.searchInput);
            }
        }
        assertNotNull("the events page shows no search bar", field);

        field.setText("Serum");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        layOut(screen);
        Dialog alert = ShadowDialog.getLatestDialog();
        List<String> said = new ArrayList<>();
        if (alert != null && alert.isShowing()) {
            StartSupport.collectShownTexts(alert.getWindow().getDecorView(), said);
        }
        assertFalse("the typed word is answered as an empty one: " + said, said.contains(screen.getString(ResourceIds3.searchKeywordEmpty)));
    }

    /**
     * A home reload whose menus changed (the first GNB's LNB tabs now in the other order) shows the
     * new tabs, and the selected tab's page is that tab's.
     */
    @Test
    public void homeReloadWithChangedTabsShowsThem() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        MainViewPagerActivity screen = (MainViewPagerActivity) StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(screen, R.id.content_pager, 10_000);
        assertShown(screen, "Fragrance");
        HomeDeepLinkHandler home = screen.getMainViewPagerVm();
        List<GnbLnbListItem> menus = home.getHomeInfo().gnbNLnbList;
        GnbLnbListItem reloaded = new Gson().fromJson(new Gson().toJson(menus.get(0)), GnbLnbListItem.class);
        Collections.reverse(reloaded.getLnbList());
        menus.set(0, reloaded);
        home.getHomeLoadingSubject().onNext(false);
        layOut(screen);

        TabLayout tabBar = shopTabBar(screen);
        assertEquals("New arrivals", ((TextView) tabBar.getTabAt(0).getCustomView().findViewById(R.id.title)).getText().toString());
        String selected = ((TextView) tabBar.getTabAt(tabBar.getSelectedTabPosition()).getCustomView().findViewById(R.id.title)).getText().toString();
        assertEquals(selected, ((PanCommonFragment) currentPage(screen)).getLnbItem().getMenuNm());
    }

    /** The sale page's sort row (its list type and sort choice), once the page shows it. */
    private static View sortRow(Activity screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 8_000;
        View row = null;
        while (row == null && System.currentTimeMillis() < end) {
            layOut(screen);
            row = currentPage(screen).getView().findViewById(R.id.clSortOptionContainer);
            Thread.sleep(20);
        }
        assertNotNull("the sale page shows no sort row", row);
        return row;
    }

    /** The first sale product (catalog.json's discounted ones) below the sort row, once it is the expected one or the time is up. */
    private static String firstListProduct(Activity screen, String expected) throws InterruptedException {
        List<String> saleProducts = Arrays.asList("Hydrating Serum 50ml", "Velvet Lipstick #12",
                "Eau de Parfum Blue 100ml", "Chronograph Steel 42mm", "Cushion Foundation SPF50");
        String first = null;
        long end = System.currentTimeMillis() + 8_000;
        while (!expected.equals(first) && System.currentTimeMillis() < end) {
            layOut(screen);
            first = null;
            View page = currentPage(screen).getView();
            View row = page.findViewById(R.id.clSortOptionContainer);
            RecyclerView list = page.findViewById(R.id.recyclerView);
            boolean below = false;
            for (int i = 0; row != null && first == null && i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                List<String> texts = new ArrayList<>();
                StartSupport.collectShownTexts(child, texts);
                for (String text : texts) {
                    if (below && first == null && saleProducts.contains(text)) {
                        first = text;
                    }
                }
                for (View v = row; v != null && !below; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    below = v == child;
                }
            }
            Thread.sleep(20);
        }
        return first;
    }

    /**
     * The header's search bar, taken off the window and put back (as a pager or a recycled header
     * does), still shows the cart count the app learns afterwards.
     */
    @Test
    public void reattachedSearchBarStillShowsTheCartCount() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity screen = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        View bar = StartSupport.waitFor(screen, R.id.search_bar_layout, 10_000);
        ViewGroup parent = (ViewGroup) bar.getParent();
        int index = parent.indexOfChild(bar);
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        parent.removeView(bar);
        parent.addView(bar, index, params);
        try {
            LnbEventBus.INSTANCE.getPagerResetState().onNext(7);
            layOut(screen);
            assertEquals("7", ((TextView) bar.findViewById(R.id.textCartCount)).getText().toString());
        } finally {
            LnbEventBus.INSTANCE.getPagerResetState().onNext(0);
        }
    }

    /**
     * The home tab's keyword banner (six keywords: two pages) turns its page 3 s after its highlight
     * reaches the page's fifth keyword; let go before that (back on the home tab), it turns no page
     * and its auto-scroll stays stopped.
     */
    @Test
    public void keywordBannerLetGoTurnsNoMorePages() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity screen = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(screen, R.id.content_pager, 10_000);
        DispConrContInfoItem content = new DispConrContInfoItem();
        List<DispConrContTxtInfoItem> words = new ArrayList<>();
        for (String word : new String[] {"serum", "cushion", "lipstick", "perfume", "watch", "sunscreen"}) {
            DispConrContTxtInfoItem keyword = new DispConrContTxtInfoItem();
            keyword.contsNm = word;
            words.add(keyword);
        }
        content.dispConrContTxtInfoList = words;
        DispConrInfo keywords = new DispConrInfo();
        keywords.dispConrContInfoLst.add(content);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        TextBannerViewHolder[] banner = new TextBannerViewHolder[1];
        list.setAdapter(new RecyclerView.Adapter<TextBannerViewHolder>() {
            @Override
            public TextBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return banner[0] = new TextBannerViewHolder(TabPagerBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(TextBannerViewHolder holder, int position) {
                holder.bind(keywords);
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(list);
        layOut(screen);
        assertNotNull("the keyword banner is not drawn", banner[0]);
        ViewPager2 pager = banner[0].itemView.findViewById(ResourceIds.tabPager);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        int page = pager.getCurrentItem();
        BeaconManager.Companion.getBeaconSubject().onNext(LnbTypes.HOME);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("the banner let go still turned its page", page, pager.getCurrentItem());
    }

    /**
     * The home tab's AI hashtag corner, bound with its second tag selected, opens on that tag and
     * shows that tag's description.
     */
    @Test
    public void hashtagCornerShowsTheSelectedTagsDescription() throws Exception {
        Activity screen = Robolectric.setupActivity(Activity.class);
        List<DispConrContDevInfoItem> tags = new ArrayList<>();
        DispConrInfo corner = new DispConrInfo();
        for (String name : new String[] {"#serum", "#perfume"}) {
            DispConrContDevInfoItem tag = new DispConrContDevInfoItem(
                    "", "", "", name, "", "", "", "", "");
            tag.setRecommendAiPrdInfo(new RecommendAiPrdInfo(new PsnRecommendAiInfo(""), new ArrayList<>(), "N"));
            tags.add(tag);
            DispConrGrpInfoLstItem group = new DispConrGrpInfoLstItem();
            group.dispConrDesc = name + " picks";
            corner.dispConrGrpInfoLst.add(group);
        }
        tags.get(1).setSelected(true);
        InfiniteBannerBinding binding = InfiniteBannerBinding.inflate(LayoutInflater.from(screen), null, false);
        new HashtagSectionHolder(binding).bindData(tags, corner);
        assertEquals(1, binding.pager.getCurrentItem());
        assertEquals("#perfume picks", binding.textView.getText().toString());
    }

    /**
     * The main screen's language change request (a language link) that the server takes, with its
     * empty answer, ends without an error.
     */
    @Test
    public void languageChangeTheServerTakesEndsWithoutAnError() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        MainViewPagerActivity screen = (MainViewPagerActivity) StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(screen, R.id.content_pager, 10_000);
        int from = ShadowLog.getLogs().size();
        screen.getMainViewPagerVm().requestChangeLang(LotteApplication.currentLanguage.getLangCode());

        // the server's answer, then what the main thread does with it
        boolean answered = false;
        long end = System.currentTimeMillis() + 8_000;
        while (!answered && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // the request's trace ends once the answer is read
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("FirebasePerformance")) {
                answered |= log.msg.contains("/header/sub/changelang ");
            }
        }
        assertTrue("the server did not answer the language change", answered);
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem log : logs.subList(from, logs.size())) {
            assertFalse(log.msg, Logger.DEFAULT_TAG.equals(log.tag) && log.type == Log.ERROR);
        }
    }

    private static void selectTab(TabLayout tabBar, String name) {
        for (int i = 0; i < tabBar.getTabCount(); i++) {
            TextView title = tabBar.getTabAt(i).getCustomView().findViewById(R.id.title);
            if (name.contentEquals(title.getText())) {
                tabBar.getTabAt(i).select();
            }
        }
    }

    /** The shop pager's current page. */
    private static Fragment currentPage(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.content_pager);
        return ((LnbTabPagerAdapter) pager.getAdapter()).getFragments().get(pager.getCurrentItem());
    }

    /** Runs what is due and lays the window out at the phone size the pages are drawn for. */
    private static void layOut(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        StartSupport.layOut(screen);
    }

    /** The text is shown on the shop pager's current page (the pages beside it are laid out too). */
    private static void assertShown(Activity screen, String text) throws InterruptedException {
        assertShown(screen, 0, text);
    }

    /** A ranking product the server sends without a price display code shows its sale price. */
    @Test
    public void rankingProductWithoutAPriceDisplayCodeShowsItsSalePrice() {
        DispConrContPrdInfoItem product = new Gson().fromJson(
                "{\"prdNo\":\"20000001\",\"saleUntPrc\":25,\"dscntAmt\":20,\"dscntRt\":\"20\"}",
                DispConrContPrdInfoItem.class);
        assertEquals("$25", product.getPriceData(RuntimeEnvironment.getApplication())[0]);
    }

    /** The text is shown on the current page, within its view of the id (0: anywhere on it). */
    private static void assertShown(Activity screen, int within, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 8_000;
        while (!shown.contains(text) && System.currentTimeMillis() < end) {
            layOut(screen);
            shown.clear();
            Fragment page = currentPage(screen);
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
