/*
 * Opens the best corner from the main screen's menu and checks the product order and the price
 * currency. Both tests go through StartSupport.openMainScreen, wait for the "Best" menu text,
 * click it and launch the activity it started. The second test sets the currency to KRW, which
 * lives in shared static state. The After method therefore resets it from the current language's
 * currency code, besides closing the screens and clearing the signing key.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renlavel.lottedutyfree.corner.VeldeDexActivity;

import app.config.LocaleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The main screen's "Best" menu opens the best corner, which lists the catalogue's products in
 * the server's ranking (bestRank 1, 2, 3 ...).
 */
@RunWith(RobolectricTestRunner.class)
public class BestRankingTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the currency lives in a static, which outlasts the test
        LocaleManager.setCrc(LotteApplication.currentLanguage.getCrcCode());
    }

    @Test
    public void bestMenuListsTheRankedProducts() throws Exception {
        Activity home = StartSupport.openMainScreen();

        StartSupport.shownTexts(home, 3_000, "Best");
        View menu = StartSupport.clickableShowing(home.findViewById(R.id.gnb_menu_list), "Best");
        assertNotNull("the main screen shows no Best menu", menu);
        menu.performClick();
        Intent next = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("the Best menu opened nothing", next);
        assertEquals(VeldeDexActivity.class.getName(), next.getComponent().getClassName());

        Activity corner = StartSupport.launch(next);
        List<String> texts = StartSupport.shownTexts(corner, 10_000, "Velvet Lipstick #12");
        System.out.println("best corner shows " + texts);
        // indexOf gives -1 for a missing text, so first >= 0 is checked on its own; second > first
        // then also proves that rank 2 is listed.
        int first = texts.indexOf("Hydrating Serum 50ml");
        int second = texts.indexOf("Velvet Lipstick #12");
        assertTrue(texts.toString(), first >= 0);
        assertTrue("rank 2 is not listed after rank 1: " + texts, second > first);
    }

    /** In English with the won chosen, the best corner shows the won price beside the dollar one. */
    @Test
    public void wonChosenInEnglishShowsTheWonPrices() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // Set before the corner opens so that its prices are drawn with the won; the setting stays
        // in force after this test until clearKey restores it.
        LocaleManager.setCrc("KRW");

        StartSupport.shownTexts(home, 3_000, "Best");
        // Nothing is null-checked on this path: a missing menu or started screen fails with a
        // NullPointerException instead of an assertion message.
        StartSupport.clickableShowing(home.findViewById(R.id.gnb_menu_list), "Best").performClick();
        Activity corner = StartSupport.launch(StartSupport.awaitNextActivity(home, 3_000));
        List<String> texts = StartSupport.shownTexts(corner, 10_000, "Velvet Lipstick #12");
        // Passes when any shown text ends in "WON"; it does not check which product that price
        // belongs to.
        assertTrue("the best corner shows no won price: " + texts, texts.stream().anyMatch(text -> text.endsWith("WON")));
    }
}
