package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo;
import com.renlavel.lottedutyfree.main.benefit.BenefitCustomizeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.config.LocaleManager;
import app.dalbetix.DalbeTixViewHolder;
import app.data.DataManager;
import app.res.ResourceIds;

/**
 * The main screen's Events tab shows the signed-in member's customized benefits (the running events
 * of the benefits the member chose, data/benefit.json); its setting link (confirmed) opens the
 * benefit setting screen, where a benefit picked and registered is saved as the member's choice and
 * the confirm layer lists it with the earlier one.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitCustomizeTest {

    @After
    public void signOut() {
        StartSupport.closeScreens();
        LotteApplication.getInstance().setLoginSession(null);
        DataManager.INSTANCE.setCustomizedBenefitList(null);
        DataManager.INSTANCE.setBaseBenefit(null);
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Test
    public void eventsTabSettingSavesTheMembersChoice() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity main = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(main, R.id.content_pager, 10_000);
        // signed in at the shop the main screen talks to
        StartSupport.signInMember();
        TabLayout tabBar = shopTabBar(main);
        TabLayout.Tab events = null;
        for (int i = 0; tabBar != null && i < tabBar.getTabCount(); i++) {
            TextView title = tabBar.getTabAt(i).getCustomView().findViewById(R.id.title);
            if ("Events".contentEquals(title.getText())) {
                events = tabBar.getTabAt(i);
            }
        }
        assertNotNull("the main screen shows no Events tab", events);
        events.view.performClick();

        List<String> shown = StartSupport.shownTexts(main, 10_000, "Gold members: extra 5% this month");
        assertTrue("the Events tab shows no event of the member's benefits: " + shown,
                shown.contains("Gold members: extra 5% this month"));
        assertFalse(shown.toString(), shown.contains("Lotte Card weekend 10% off"));
        assertFalse("an event that is over is listed: " + shown, shown.contains("Past gold member event"));

        // the corner's setting link (the list may still hold the row it redrew, without its taps)
        tap(main, shownLink(main.getWindow().getDecorView(), R.id.clSettingContainer));
        AlertDialog confirm = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                confirm = (AlertDialog) dialog;
            }
        }
        assertNotNull("the setting link asked nothing", confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = StartSupport.awaitNextActivity(main, 2_000);
        assertNotNull("confirming the setting opened nothing", next);
        assertEquals(BenefitCustomizeActivity.class.getName(), next.getComponent().getClassName());

        Activity setting = StartSupport.launch(next);
        String card = "Lotte\u00A0Card\u00A010%\u00A0off";
        shown = StartSupport.shownTexts(setting, 5_000, card);
        assertTrue("the setting shows no payment benefit: " + shown, shown.contains(card));
        tap(setting, StartSupport.clickableShowing(setting.getWindow().getDecorView(), card));
        tap(setting, setting.findViewById(ResourceIds.tabsMiddlePanel));
        tap(setting, setting.findViewById(ResourceIds.tabsMiddlePanel));
        tap(setting, setting.findViewById(ResourceIds.tabsBottomPanel));

        // the confirm layer lists the member's benefits as the server now holds them
        shown = StartSupport.shownTexts(setting, 5_000, "Lotte Card 10% off ");
        assertTrue("the saved choice lacks the picked benefit: " + shown, shown.contains("Lotte Card 10% off "));
        assertTrue("the saved choice lost the earlier benefit: " + shown, shown.contains("Gold grade extra 5% "));
        tap(setting, setting.findViewById(R.id.clTvConfirmContainer));
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
    }

    /**
     * Signed out, the Events tab's customized-benefit corner shows its sign-in panel; once the member
     * has signed in (as the login page leaves it), a tap on that panel opens the benefit setting, not
     * the login page again.
     */
    @Test
    public void signInPanelTappedAfterSigningInOpensTheSetting() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity main = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(main, R.id.content_pager, 10_000);
        TabLayout tabBar = shopTabBar(main);
        for (int i = 0; tabBar != null && i < tabBar.getTabCount(); i++) {
            TextView title = tabBar.getTabAt(i).getCustomView().findViewById(R.id.title);
            if ("Events".contentEquals(title.getText())) {
                tabBar.getTabAt(i).view.performClick();
            }
        }
        View panel = null;
        for (long end = System.currentTimeMillis() + 10_000; panel == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            StartSupport.layOut(main);
            panel = shownLink(main.getWindow().getDecorView(), R.id.clHaveNoDataInnerContainer);
        }
        assertNotNull("signed out, the Events tab shows no sign-in panel", panel);

        StartSupport.signInMember();
        tap(main, panel);
        Intent next = StartSupport.awaitNextActivity(main, 2_000);
        assertNotNull("the panel opened nothing", next);
        assertEquals(BenefitCustomizeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The Events tab's big banner, given two banners, starts its looping pager mid-range on the
     * first banner (page 2 * 500), so that it swipes back from the first banner as well as on.
     */
    @Test
    public void eventsTabBigBannerStartsMidRangeOnTheFirstBanner() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity main = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(main, R.id.content_pager, 10_000);
        TabLayout tabBar = shopTabBar(main);
        for (int i = 0; tabBar != null && i < tabBar.getTabCount(); i++) {
            TextView title = tabBar.getTabAt(i).getCustomView().findViewById(R.id.title);
            if ("Events".contentEquals(title.getText())) {
                tabBar.getTabAt(i).view.performClick();
            }
        }
        DalbeTixViewHolder banner = null;
        for (long end = System.currentTimeMillis() + 10_000; banner == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            StartSupport.layOut(main);
            banner = bigBanner(main.getWindow().getDecorView());
        }
        assertNotNull("the Events tab shows no big banner", banner);

        DispConrInfo banners = new DispConrInfo();
        banners.dispConrGrpInfoLst.add(new DispConrGrpInfoLstItem());
        banners.dispConrGrpInfoLst.add(new DispConrGrpInfoLstItem());
        // the seek bar reads the screen's display: as on a device, the screen's context has one
        Context screen = ((ContextWrapper) main.getBaseContext()).getBaseContext();
        ReflectionHelpers.setField(screen, "mContextType", ReflectionHelpers.getStaticField(screen.getClass(), "CONTEXT_TYPE_ACTIVITY"));
        banner.bind(banners);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = banner.itemView.findViewById(ResourceIds.seekPager);
        assertEquals("the big banner does not start mid-range on its first banner", 1000, pager.getCurrentItem());
    }

    /**
     * In the benefit setting, picking the one benefit of a category (Easy pay: the pay app benefit)
     * marks that category's "select all" as picked.
     */
    @Test
    public void pickingEveryBenefitOfACategoryMarksTheCategoryPicked() throws Exception {
        Application app = StartSupport.prepareApp();
        LocaleManager.restartToHome(app);
        Activity main = StartSupport.launch(shadowOf(app).getNextStartedActivity());
        StartSupport.waitFor(main, R.id.content_pager, 10_000);
        StartSupport.signInMember();
        Activity setting = StartSupport.launch(new Intent(main, BenefitCustomizeActivity.class));
        String payApp = "Pay\u00A0app\u00A05,000\u00A0won\u00A0off";
        List<String> shown = StartSupport.shownTexts(setting, 5_000, payApp);
        assertTrue("the setting shows no pay app benefit: " + shown, shown.contains(payApp));
        assertFalse("Easy pay is marked picked before its benefit is", selectAllOf(setting.getWindow().getDecorView(), "Easy pay").isSelected());

        tap(setting, StartSupport.clickableShowing(setting.getWindow().getDecorView(), payApp));
        StartSupport.layOut(setting);
        assertTrue("Easy pay is not marked picked once its only benefit is", selectAllOf(setting.getWindow().getDecorView(), "Easy pay").isSelected());
    }

    /** Taps the view once the app's 500 ms tap gate (wall clock) has passed. */
    private static void tap(Activity activity, View view) throws InterruptedException {
        assertNotNull(view);
        long end = System.currentTimeMillis() + 510;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "select all" mark of the shown category header of the given name. */
    private static View selectAllOf(View view, String category) {
        if (view.getId() == R.id.tvCategoryName && view.isShown() && category.contentEquals(((TextView) view).getText())) {
            return ((View) view.getParent()).findViewById(R.id.ivSelectAll);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = selectAllOf(((ViewGroup) view).getChildAt(i), category);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown link (setting link, sign-in panel) of the customized-benefit corner that takes taps. */
    private static View shownLink(View view, int id) {
        if (view.getId() == id && view.isShown() && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownLink(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The holder of the Events tab's big banner among the lists' rows, or null. */
    private static DalbeTixViewHolder bigBanner(View view) {
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                RecyclerView.ViewHolder holder = ((RecyclerView) view).getChildViewHolder(((RecyclerView) view).getChildAt(i));
                if (holder instanceof DalbeTixViewHolder) {
                    return (DalbeTixViewHolder) holder;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DalbeTixViewHolder found = bigBanner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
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
