package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.recommendRanking.RecomRankingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A recommended (theme) ranking's 'more' list, opened from the main screen with the theme's
 * number and name as the trend corner's items carry them (recommRnkSn, title): it lists the
 * server's products of that theme in rank order, under the theme's name.
 * No built screen starts this list itself (the trend corner opens the theme as a web page).
 */
@RunWith(RobolectricTestRunner.class)
public class RecomRankingTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void themeRankingListsItsProductsInRankOrder() throws Exception {
        Activity home = StartSupport.openMainScreen();

        Intent open = new Intent(home, RecomRankingActivity.class)
                .putExtra("recommRnkSn", "101")
                .putExtra("title", "Beauty picks");
        Activity ranking = StartSupport.launch(open);

        List<String> texts = StartSupport.shownTexts(ranking, 10_000, "Cushion Foundation SPF50");
        System.out.println("recommended ranking shows " + texts);
        int first = texts.indexOf("Hydrating Serum 50ml");
        int second = texts.indexOf("Velvet Lipstick #12");
        assertTrue(texts.toString(), first >= 0);
        assertTrue("rank 2 is not listed after rank 1: " + texts, second > first);
        assertTrue(texts.toString(), texts.indexOf("Cushion Foundation SPF50") > texts.indexOf("Moisture Cream 75ml"));
        assertFalse("a product of another theme is listed: " + texts, texts.contains("Eau de Parfum Blue 100ml"));
    }
}
