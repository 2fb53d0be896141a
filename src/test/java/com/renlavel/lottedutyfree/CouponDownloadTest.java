package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.reorganization.ui.search.result.SearchResultNewUpgradeActivity;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.link.LinkMover;

/**
 * Coupon download from the result screen's event tab: a signed-in member's search link opens the
 * results, whose event tab lists the keyword's events (data/search.json); an event that offers
 * coupons (connSctCd 02) opens the coupon sheet with the event's offers from the server, and a
 * coupon's download button gives it to the member: the screen tells it and the coupon shows as had;
 * signed out, the button opens the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDownloadTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the member signs out, as the next test's app starts signed out
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void eventCouponSheetDownloadsACoupon() throws Exception {
        Activity home = StartSupport.openMainScreen();
        StartSupport.signInMember();
        Activity result = openResults(home, "serum");
        Dialog sheet = openCouponSheet(result);

        View coupon = rowOf(sheet.getWindow().getDecorView(), "Skincare 10% coupon");
        Thread.sleep(600);
        coupon.findViewById(app.R.id.downloadBtn).performClick();
        AlertDialog told = null;
        for (long end = System.currentTimeMillis() + 10_000; told == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            told = ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        }
        assertNotNull("the download was not told", told);
        assertEquals(result.getString(R.string.event_offerdown_request_success_msg),
                ((TextView) told.findViewById(android.R.id.message)).getText().toString());
        coupon = rowOf(sheet.getWindow().getDecorView(), "Skincare 10% coupon");
        assertTrue("the coupon does not show as had", coupon.findViewById(app.R.id.downloadComplete).isShown());
        assertFalse("the coupon can still be downloaded", coupon.findViewById(app.R.id.downloadBtn).isShown());
        assertTrue("the other coupon lost its download button",
                rowOf(sheet.getWindow().getDecorView(), "Skincare $5 coupon").findViewById(app.R.id.downloadBtn).isShown());
    }

    /** Signed out, a coupon's download button opens the shop's login page instead. */
    @Test
    public void signedOutDownloadOpensTheLoginPage() throws Exception {
        Activity result = openResults(StartSupport.openMainScreen(), "serum");
        Dialog sheet = openCouponSheet(result);

        Thread.sleep(600);
        rowOf(sheet.getWindow().getDecorView(), "Skincare 10% coupon").findViewById(app.R.id.downloadBtn).performClick();
        Intent login = StartSupport.nextStarted(result, 5_000);
        assertEquals(SubWebActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getStringExtra("linkUrl"), login.getStringExtra("linkUrl").endsWith("/member/login"));
    }

    /**
     * The coupon sheet, open when the result screen is restored (as after a rotation or in a new
     * process): the sheet is made again and the restored screen closes itself.
     */
    @Test
    public void couponSheetOpenWhenTheScreenIsRestoredIsMadeAgain() throws Exception {
        Activity result = openResults(StartSupport.openMainScreen(), "serum");
        openCouponSheet(result);
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(result, saved);

        ActivityController<SearchResultNewUpgradeActivity> restored =
                Robolectric.buildActivity(SearchResultNewUpgradeActivity.class, result.getIntent()).create(saved);
        try {
            assertTrue("the restored screen does not close itself", restored.get().isFinishing());
            assertTrue("the coupon sheet was not made again", restored.get().getSupportFragmentManager().getFragments().stream()
                    .anyMatch(shown -> shown instanceof BottomSheetDialogFragment));
        } finally {
            restored.destroy();
        }
    }

    /** The result screen's event tab; its coupon event (search.json 92) opens the coupon sheet, once it lists the event's coupons. */
    private static Dialog openCouponSheet(Activity result) throws Exception {
        StartSupport.shownTexts(result, 10_000, "Hydrating Serum 50ml");
        shownTab(result).getTabAt(2).select();
        assertTrue("the event tab does not list the brand's event",
                StartSupport.shownTexts(result, 10_000, "Skincare gift with purchase").contains("Skincare gift with purchase"));

        // a moment later (the app's buttons take no second tap within half a second, by the wall clock)
        Thread.sleep(600);
        // the row's tap area (the layout holds the row's views side by side)
        ((View) titleShown(result.getWindow().getDecorView(), "Skincare gift with purchase").getParent())
                .findViewById(app.R.id.eventSearchContainer).performClick();
        Dialog sheet = null;
        List<String> texts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 10_000; !texts.contains("Skincare $5 coupon") && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            sheet = sheetOf(result);
            texts.clear();
            if (sheet != null) {
                StartSupport.collectShownTexts(sheet.getWindow().getDecorView(), texts);
            }
        }
        assertTrue("the coupon sheet does not list the event's coupons: " + texts,
                texts.contains("Skincare 10% coupon") && texts.contains("Skincare $5 coupon"));
        return sheet;
    }

    /** From the main screen, a search link through the search intercept screen opens the result screen of its keyword. */
    private static Activity openResults(Activity home, String keyword) throws Exception {
        LinkMover.openUrl(home, DefineUrl.getBaseUrl(home, false, false) + "/search?comSearchWord=" + keyword);
        Activity searching = StartSupport.launch(shadowOf(home).getNextStartedActivity());
        Intent result = StartSupport.nextStarted(searching, 10_000);
        assertEquals(SearchResultNewUpgradeActivity.class.getName(), result.getComponent().getClassName());
        return StartSupport.launch(result);
    }

    /** The dialog of the bottom sheet the screen shows, or null. */
    private static Dialog sheetOf(Activity screen) {
        for (Fragment shown : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (shown instanceof BottomSheetDialogFragment) {
                return ((BottomSheetDialogFragment) shown).getDialog();
            }
        }
        return null;
    }

    /** The result screen's tab row (products, contents, events). */
    private static TabLayout shownTab(Activity result) {
        List<View> found = new ArrayList<>();
        collect(result.getWindow().getDecorView(), TabLayout.class, found);
        assertFalse("the results show no tab row", found.isEmpty());
        return (TabLayout) found.get(0);
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view) && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The shown text view under view whose text is title. */
    private static View titleShown(View view, String title) {
        List<View> texts = new ArrayList<>();
        collect(view, TextView.class, texts);
        for (View shown : texts) {
            if (title.contentEquals(((TextView) shown).getText())) {
                return shown;
            }
        }
        throw new AssertionError("nothing shows " + title);
    }

    /** The coupon row of the sheet whose title is title. */
    private static View rowOf(View sheet, String title) {
        View row = titleShown(sheet, title);
        while (row.findViewById(app.R.id.downloadBtn) == null) {
            row = (View) row.getParent();
        }
        return row;
    }
}
