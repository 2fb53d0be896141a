package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.config.LocaleManager;

import com.renlavel.lottedutyfree.common.event.LoginChange;
import com.renlavel.lottedutyfree.corner.VeldeDexActivity;
import com.renlavel.lottedutyfree.home.data.best.BestCatListItem;
import com.renlavel.lottedutyfree.home.modules.Home02BenefitsBannerViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home03ShortcutViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home04StoreBannerViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home05BradaRoViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home06MainEventBanner1ViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home07PersonalRecommPrdViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home08TodaySpecialViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home09ExculsivePromotionViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home10_11BrandPromotionViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home12MainEventBanner2ViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home13BestViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home14BrandNewStoreViewHolder;
import com.renlavel.lottedutyfree.home.modules.Home15_16AffiliationEventViewHolder;
import com.renlavel.lottedutyfree.home.modules.best.HomeBestCategoryAdapter;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab's best-seller corner shows the catalogue's best seller (rank 1, product 20000001);
 * tapping its row opens that product's page. Its category tabs show the server's best sellers of
 * the tapped category. Each of home.json's corners draws its module with the server's texts; the
 * header's big banner pages through the running banners.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCornersTest {

    private String languageBefore;

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the member's session would sign the next test's app in
        LotteApplication.getInstance().setLoginSession(null);
        // the language lives in statics and the default locale, which outlast the test
        if (languageBefore != null) {
            LocaleManager.changeLanguage(RuntimeEnvironment.getApplication(), languageBefore);
        }
    }

    @Test
    public void bestSellerCornerOpensTheProduct() throws Exception {
        Activity home = StartSupport.openMainScreen();

        RecyclerView modules = home.findViewById(R.id.rvHomeModules);
        assertNotNull(modules);
        String name = null;
        View row = null;
        for (int position = 0; position < modules.getAdapter().getItemCount() && row == null; position++) {
            modules.scrollToPosition(position);
            settle(300);
            modules.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            modules.layout(0, 0, 1080, 1920);
            // the best corner's pager (today's special lists the serum too)
            View best = modules.findViewById(R.id.viewpager_best);
            for (String candidate : new String[] {"Hydrating Serum 50ml", "하이드레이팅 세럼 50ml"}) {
                row = best == null ? null : rowShowing(best, candidate);
                if (row != null) {
                    name = candidate;
                    break;
                }
            }
        }
        assertNotNull("the best-seller corner shows no catalogue product", row);
        row.performClick();
        Intent detail = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("tapping " + name + " started nothing", detail);
        // the app's link handling opens a product's link on its native page
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Tapping a product of today's special corner opens that product's page (catalog.json: the lipstick, 20000003). */
    @Test
    public void todaysSpecialCornerOpensTheProduct() throws Exception {
        Activity home = StartSupport.openMainScreen();
        RecyclerView modules = home.findViewById(R.id.rvHomeModules);
        View row = null;
        for (int position = 0; position < modules.getAdapter().getItemCount() && row == null; position++) {
            modules.scrollToPosition(position);
            layOut(modules);
            RecyclerView.ViewHolder holder = modules.findViewHolderForAdapterPosition(position);
            if (holder instanceof Home08TodaySpecialViewHolder) {
                // the corner keeps each name's spaces unbroken
                row = rowShowing(holder.itemView, "Velvet\u00A0Lipstick\u00A0#12");
                row = row != null ? row : rowShowing(holder.itemView, "벨벳\u00A0립스틱\u00A0#12");
            }
        }
        assertNotNull("today's special corner shows no lipstick", row);
        row.performClick();
        Intent detail = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("tapping the lipstick started nothing", detail);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20000003", detail.getStringExtra("PRD_NO"));
    }

    /**
     * Today's special corner's more button opens the full list of the sale, the hot sale page, where
     * the app's link handling sends it: the web screen (only the top menu opens the native corner).
     */
    @Test
    public void todaysSpecialMoreOpensTheHotSalePage() throws Exception {
        Activity home = StartSupport.openMainScreen();
        RecyclerView modules = home.findViewById(R.id.rvHomeModules);
        View special = moduleView(modules, Home08TodaySpecialViewHolder.class);
        View more = special == null ? null : special.findViewById(R.id.buttonContainer);
        assertNotNull("today's special corner has no more button", more);
        more.performClick();
        Intent page = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("the more button opened nothing", page);
        assertEquals(SubWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("linkUrl"), page.getStringExtra("linkUrl").endsWith("/display/hotSale"));
    }

    /**
     * The best-seller corner opens on the month's ranking (the catalogue's best seller first);
     * tapping its Fragrance tab shows the server's ranking of that category (catalog.json: the two
     * perfumes), and no longer the serum of another category.
     */
    @Test
    public void bestCornerCategoryTabShowsThatCategorysBestSellers() throws Exception {
        Activity home = StartSupport.openMainScreen();
        RecyclerView modules = home.findViewById(R.id.rvHomeModules);
        View tab = null;
        List<String> tabTexts = new ArrayList<>();
        for (int position = 0; position < modules.getAdapter().getItemCount() && tab == null; position++) {
            modules.scrollToPosition(position);
            layOut(modules);
            View tabs = modules.findViewById(R.id.rvCategoryList_best);
            if (tabs != null) {
                tabTexts.clear();
                StartSupport.collectShownTexts(tabs, tabTexts);
                tab = rowShowing(tabs, "Fragrance");
                tab = tab != null ? tab : rowShowing(tabs, "향수");
            }
        }
        assertNotNull("the best-seller corner shows no Fragrance tab: " + tabTexts, tab);
        ViewPager pages = modules.findViewById(R.id.viewpager_best);
        // the corner asks for its rankings when it is bound: its pages come with the answer
        List<String> before = currentPageTexts(pages);
        for (long end = System.currentTimeMillis() + 5_000; before.isEmpty() && System.currentTimeMillis() < end; ) {
            layOut(modules);
            before = currentPageTexts(pages);
        }
        assertTrue("the month's ranking does not start with the best seller: " + before,
                before.contains("Hydrating Serum 50ml") || before.contains("하이드레이팅 세럼 50ml"));

        tab.performClick();
        layOut(modules);
        List<String> shown = currentPageTexts(modules.findViewById(R.id.viewpager_best));
        assertTrue("the Fragrance tab does not show the perfumes: " + shown,
                shown.contains("Eau de Parfum Blue 100ml") || shown.contains("오 드 퍼퓸 블루 100ml"));
        assertTrue(shown.toString(), shown.contains("Eau de Toilette Rose 50ml") || shown.contains("오 드 뚜왈렛 로즈 50ml"));
        assertFalse("the Fragrance tab still shows the serum: " + shown,
                shown.contains("Hydrating Serum 50ml") || shown.contains("하이드레이팅 세럼 50ml"));
    }

    /**
     * The best corner's tabs keep their monthly and weekly entries when the tabs of a Chinese best
     * corner, which have none, are made after them.
     */
    @Test
    public void bestCornerTabsKeepTheirHeadersWhenChineseTabsAreMade() {
        List<BestCatListItem> categories = new ArrayList<>();
        for (String name : new String[] {"Skincare", "Fragrance"}) {
            BestCatListItem category = new BestCatListItem();
            category.setCatNm(name);
            categories.add(category);
        }
        HomeBestCategoryAdapter tabs = new HomeBestCategoryAdapter(false, categories, null);
        new HomeBestCategoryAdapter(true, categories, null);
        assertEquals("the monthly and weekly entries, then each category", 4, tabs.getItemCount());
    }

    /**
     * Each corner home.json serves draws its module with the server's texts: the personal
     * recommendations (signed out: the best sellers), the best sellers, today's
     * special (the one-day sale, the largest discount first), the new brands (the brands of the newest
     * products), the exclusive promotion's banner (whose tap opens its goods benefit link in the
     * web screen) and the brand promotion's banner list; the top menu's goods
     * benefit entry opens the goods benefit corner, which lists the server's events (its first tab:
     * a sale per brand, the largest discount first).
     */
    @Test
    public void homeListShowsEachServedCornerWithTheServersTexts() throws Exception {
        Activity home = StartSupport.openMainScreen();
        RecyclerView modules = home.findViewById(R.id.rvHomeModules);
        Map<Class<?>, List<String>> shown = new HashMap<>();
        Map<Class<?>, View> holders = new HashMap<>();
        for (int position = 0; position < modules.getAdapter().getItemCount(); position++) {
            modules.scrollToPosition(position);
            layOut(modules);
            RecyclerView.ViewHolder holder = modules.findViewHolderForAdapterPosition(position);
            List<String> texts = new ArrayList<>();
            StartSupport.collectShownTexts(holder.itemView, texts);
            // the recommendations come with their own answer
            for (long end = System.currentTimeMillis() + 5_000; holder instanceof Home07PersonalRecommPrdViewHolder
                    && !texts.contains("Hydrating Serum 50ml") && !texts.contains("하이드레이팅 세럼 50ml") && System.currentTimeMillis() < end; ) {
                layOut(modules);
                texts.clear();
                StartSupport.collectShownTexts(holder.itemView, texts);
            }
            shown.put(holder.getClass(), texts);
            holders.put(holder.getClass(), holder.itemView);
        }
        assertShows(shown.get(Home13BestViewHolder.class), "Best sellers", "베스트셀러", "Hydrating Serum 50ml", "하이드레이팅 세럼 50ml");
        assertShows(shown.get(Home08TodaySpecialViewHolder.class), "Today's prices", "오늘의 가격", "Velvet Lipstick #12", "벨벳 립스틱 #12");
        assertShows(shown.get(Home14BrandNewStoreViewHolder.class), "New in", "신상품", "Velvet Beauty", "Velvet Beauty");
        assertShows(shown.get(Home09ExculsivePromotionViewHolder.class), "Only here", "단독 혜택", "Gifts with purchase", "구매 사은품");
        assertShows(shown.get(Home10_11BrandPromotionViewHolder.class), "Brand picks", "브랜드 프로모션", "Kronos watch deals", "크로노스 시계 특가");
        // signed out, the personal recommendations are the popular products: the best sellers
        List<String> recommended = shown.get(Home07PersonalRecommPrdViewHolder.class);
        assertNotNull("the home list draws no personal recommendations", recommended);
        assertTrue(String.valueOf(recommended), recommended.contains("Hydrating Serum 50ml") || recommended.contains("하이드레이팅 세럼 50ml"));
        // the shortcuts: one per top category; the store banner: the best sellers' four brands, three a page;
        // the event banners: the first and second running events of search.json
        assertTrue(String.valueOf(shown.get(Home03ShortcutViewHolder.class)),
                shown.get(Home03ShortcutViewHolder.class).contains("Watches") || shown.get(Home03ShortcutViewHolder.class).contains("시계"));
        UltraViewPager stores = holders.get(Home04StoreBannerViewHolder.class).findViewById(R.id.viewPager);
        assertEquals("the store banner does not page through the four brands", 2, stores.getAdapter().getCount());
        Object event1 = holders.get(Home06MainEventBanner1ViewHolder.class).findViewById(R.id.llBannerContainer).getTag();
        assertTrue("the first event banner links " + event1, String.valueOf(event1).endsWith("/event/eventDetail?evtDispNo=91"));
        Object event2 = holders.get(Home12MainEventBanner2ViewHolder.class).findViewById(R.id.llBannerContainer).getTag();
        assertTrue("the second event banner links " + event2, String.valueOf(event2).endsWith("/event/eventDetail?evtDispNo=92"));

        // the promotion's one banner card opens its link where the app's link handling sends it: the web screen
        holders.get(Home09ExculsivePromotionViewHolder.class).findViewById(R.id.bannerContainer).performClick();
        Intent page = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("the promotion's banner opened nothing", page);
        assertEquals(SubWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("linkUrl"), page.getStringExtra("linkUrl").endsWith("/display/event/goodsBenefit"));

        // the top menu's goods benefit entry opens the goods benefit corner
        RecyclerView menu = home.findViewById(R.id.gnb_menu_list);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        StartSupport.shownTexts(home, 3_000, "Gift benefits");
        View entry = StartSupport.clickableShowing(menu, "Gift benefits");
        entry = entry != null ? entry : StartSupport.clickableShowing(menu, "사은 혜택");
        assertNotNull("the top menu shows no goods benefit entry", entry);
        entry.performClick();
        Intent corner = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("the goods benefit entry opened nothing", corner);
        assertEquals(VeldeDexActivity.class.getName(), corner.getComponent().getClassName());
        assertEquals("/display/event/goodsBenefit", corner.getStringExtra("cornerName"));
        List<String> events = StartSupport.shownTexts(StartSupport.launch(corner), 10_000, "Up to 20% off");
        assertTrue("the goods benefit corner does not list its first brand sale: " + events, events.contains("Up to 20% off") || events.contains("최대 20% 할인"));
    }

    /**
     * Signed in, the personal recommendations follow the member's setting on the server: its
     * button's dialog switches them to the cart's products (the cart empty: the module says so),
     * and the app started again asks the server for the setting and keeps it.
     */
    @Test
    public void signedInRecommendationsFollowTheMembersSetting() throws Exception {
        Activity home = StartSupport.openMainScreen();
        StartSupport.signInMember();
        // what the hidden page's setLogin call tells the app
        EventBus.getDefault().post(new LoginChange());
        View module = moduleView(home.findViewById(R.id.rvHomeModules), Home07PersonalRecommPrdViewHolder.class);
        assertNotNull("the home list draws no personal recommendations", module);
        TextView title = module.findViewById(R.id.tvOneLine);
        assertTitle(title, home.getString(R.string.personal_recomm_title_login_default));

        module.findViewById(R.id.iv_image).performClick();
        Dialog setting = ShadowDialog.getLatestDialog();
        ((RadioButton) setting.findViewById(R.id.personal_recommand_cart_interest)).setChecked(true);
        setting.findViewById(R.id.btn_confirm).performClick();
        settle(1_000);
        assertEquals(home.getString(R.string.personal_recomm_title_login_cart), title.getText().toString());
        assertEquals(home.getString(R.string.personal_recomm_no_cart_item),
                ((TextView) module.findViewById(R.id.textNoItem)).getText().toString());

        Intent main = StartSupport.awaitNextActivity(StartSupport.launch(StartSupport.launcherIntent(home.getApplication())), 10_000);
        Activity again = StartSupport.launch(main);
        module = moduleView(again.findViewById(R.id.rvHomeModules), Home07PersonalRecommPrdViewHolder.class);
        assertTitle(module.findViewById(R.id.tvOneLine), home.getString(R.string.personal_recomm_title_login_cart));
    }

    /** Waits for the title to read wanted (the module's answers come in after it is drawn). */
    private static void assertTitle(TextView title, String wanted) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5_000; !wanted.contentEquals(title.getText()) && System.currentTimeMillis() < end; ) {
            settle(100);
        }
        assertEquals(wanted, title.getText().toString());
    }

    /**
     * The header's rolling big banner pages through the server's running banners (home.json: two;
     * the one whose display period is over is not served), its index counting them; a page's tap
     * opens its banner's link where the app's link handling sends it: the web screen.
     */
    @Test
    public void bigBannerPagesTheRunningBannersAndATapOpensItsLink() throws Exception {
        Activity home = StartSupport.openMainScreen();
        TextView total = home.findViewById(R.id.home_big_banner_index_total);
        for (long end = System.currentTimeMillis() + 5_000; !"2".contentEquals(total.getText()) && System.currentTimeMillis() < end; ) {
            settle(100);
        }
        assertEquals("the big banner does not count the two running banners", "2", total.getText().toString());

        View page = home.findViewById(R.id.viewpager).findViewById(R.id.all_event_item_container);
        page.performClick();
        Intent open = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("the banner's tap opened nothing", open);
        assertEquals(SubWebActivity.class.getName(), open.getComponent().getClassName());
        String link = open.getStringExtra("linkUrl");
        assertTrue(link, link.endsWith("/eventmain/benefit") || link.endsWith("/shopmain/exhibition/main?dispShopNo=10003"));
    }

    /**
     * The benefits module pages through the server's running benefit banners (home.json: two; the
     * one whose period is over is not served) above its marketing banner; a benefit banner's tap
     * opens its link where the app's link handling sends it.
     */
    @Test
    public void benefitsModulePagesTheRunningBenefitBanners() throws Exception {
        Activity home = StartSupport.openMainScreen();
        RecyclerView modules = home.findViewById(R.id.rvHomeModules);
        View module = moduleView(modules, Home02BenefitsBannerViewHolder.class);
        assertNotNull("the home list draws no benefits module", module);
        UltraViewPager benefits = module.findViewById(R.id.bestBenefitsContainer).findViewById(R.id.benefitsBannerViewPager);
        assertEquals("the benefits do not page through the two running banners", 2, benefits.getAdapter().getCount());
        UltraViewPager marketing = module.findViewById(R.id.benefitsMarketingContainer).findViewById(R.id.benefitsBannerViewPager);
        assertEquals(1, marketing.getAdapter().getCount());

        benefits.findViewById(R.id.benefit_banner_container).performClick();
        Intent open = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("the benefit banner's tap opened nothing", open);
        assertEquals(SubWebActivity.class.getName(), open.getComponent().getClassName());
        String link = open.getStringExtra("linkUrl");
        assertTrue(link, link.endsWith("/display/event/customerBenefit") || link.endsWith("/eventmain/benefit"));
    }

    /**
     * The time sale module counts down to the end of today's sale and pages through its brands (the
     * brands of the most discounted products, the lipstick's first); a brand's tap opens its brand
     * page in the web screen, by an absolute link.
     */
    @Test
    public void timeSaleModuleCountsDownAndABrandsTapOpensItsPage() throws Exception {
        Activity home = StartSupport.openMainScreen();
        RecyclerView modules = home.findViewById(R.id.rvHomeModules);
        View module = moduleView(modules, Home05BradaRoViewHolder.class);
        assertNotNull("the home list draws no time sale module", module);
        List<String> texts = new ArrayList<>();
        StartSupport.collectShownTexts(module, texts);
        assertTrue(texts.toString(), texts.contains("Time sale") || texts.contains("타임세일"));
        String remain = ((TextView) module.findViewById(R.id.tvRemain)).getText().toString();
        assertTrue("no countdown: " + remain, remain.matches("\\d\\d : \\d\\d : \\d\\d"));
        assertEquals("Velvet\u00A0Beauty", ((TextView) module.findViewById(R.id.itemText1)).getText().toString());

        module.findViewById(R.id.item1Root).performClick();
        Intent page = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("the brand's tap opened nothing", page);
        assertEquals(SubWebActivity.class.getName(), page.getComponent().getClassName());
        String link = page.getStringExtra("linkUrl");
        assertTrue(link, link.startsWith("http") && link.endsWith("/brand/brandMain?brndNo=B004"));
    }

    /**
     * In Korean the home list ends with the affiliation module: its top banner links the running
     * banner of home.json's fixed affiliation corner, its bottom list the two running banners of
     * the bottom corner (the one whose period is over is not served); a bottom banner's tap opens
     * its link where the app's link handling sends it: the web screen.
     */
    @Test
    public void koreanHomeListShowsTheAffiliationBanners() throws Exception {
        languageBefore = LotteApplication.currentLanguage.getLangCode();
        LocaleManager.changeLanguage(RuntimeEnvironment.getApplication(), "ko");
        Activity home = StartSupport.openMainScreen();
        RecyclerView modules = home.findViewById(R.id.rvHomeModules);
        View module = moduleView(modules, Home15_16AffiliationEventViewHolder.class);
        assertNotNull("the Korean home list draws no affiliation module", module);
        Object top = module.findViewById(R.id.llBannerContainer).getTag();
        assertTrue("the top banner links " + top, String.valueOf(top).endsWith("/display/event/customerBenefit"));
        RecyclerView bottom = module.findViewById(R.id.affil_bottom_banner_list);
        assertEquals("the bottom list does not hold the two running banners", 2, bottom.getAdapter().getItemCount());

        bottom.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llBannerContainer).performClick();
        Intent page = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("the affiliation banner's tap opened nothing", page);
        assertEquals(SubWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("linkUrl"), page.getStringExtra("linkUrl").endsWith("/eventmain/benefit"));
    }

    /** The module's texts hold its title and its item, in English or in Korean (names keep their spaces unbroken). */
    private static void assertShows(List<String> texts, String title, String koTitle, String item, String koItem) {
        assertNotNull("the home list draws no such module", texts);
        texts.replaceAll(text -> text.replace('\u00A0', ' '));
        assertTrue("the module does not show its title " + title + ": " + texts, texts.contains(title) || texts.contains(koTitle));
        assertTrue("the module does not show " + item + ": " + texts, texts.contains(item) || texts.contains(koItem));
    }

    /** The first module of the home list drawn by a holder of the type (scrolled to and laid out), or null. */
    private static View moduleView(RecyclerView modules, Class<? extends RecyclerView.ViewHolder> holderType) throws InterruptedException {
        // the list is filled once the server's home answer is in
        for (long end = System.currentTimeMillis() + 10_000; modules.getAdapter() == null && System.currentTimeMillis() < end; ) {
            settle(100);
        }
        for (int position = 0; position < modules.getAdapter().getItemCount(); position++) {
            modules.scrollToPosition(position);
            layOut(modules);
            RecyclerView.ViewHolder holder = modules.findViewHolderForAdapterPosition(position);
            if (holderType.isInstance(holder)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static void layOut(RecyclerView modules) throws InterruptedException {
        settle(300);
        modules.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        modules.layout(0, 0, 1080, 1920);
    }

    /** The texts of the pager's page in view (and of the page in view of each pager inside it). */
    private static List<String> currentPageTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewPager) {
            ViewGroup pager = (ViewGroup) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    texts.addAll(currentPageTexts(pager.getChildAt(i)));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(currentPageTexts(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The clickable view holding a text that shows name. */
    private static View rowShowing(View view, String name) {
        if (view instanceof TextView && view.isShown() && name.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowShowing(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
