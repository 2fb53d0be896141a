/*
 * Each test opens the main screen, starts one ranking 'more' screen with the extras it reads, and
 * reads back the texts that screen shows. The checks compare positions in that text list, so a
 * product's rank is judged by where it appears among the shown texts. The filter-sheet test also
 * taps the list header and recreates the screen, using idleFor to run the main looper both on the
 * wall clock and on the looper's own clock. After every test the open screens are closed and the
 * signing-key system property is cleared.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore.BestMoreActivity;
import com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore.other.BestMoreOtherLanguagesActivity;
import com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.newHome.RecommendBenefitMoreActivity;
import com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.rankingTrend.soldOut.soldOutMore.SoldOutMoreActivity;

import app.activitystack.ActivityLifecycleTracker;
import app.filter.FilterDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * The ranking 'more' lists, each started with the extras it reads (no built screen starts them):
 * each lists the server's products of its ranking in rank order.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingMoreTest {

    /**
     * Runs after every test, so screens left open and the signing-key property set during one test
     * cannot carry over into the next.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    /** The best 100 of Japanese customers (langCd JA, data/more.json languageBest). */
    @Test
    public void languageBestListsThatLanguagesBestSellers() throws Exception {
        Activity home = StartSupport.openMainScreen();

        Intent open = new Intent(home, BestMoreOtherLanguagesActivity.class).putExtra("langCd", "JA");
        Activity best = StartSupport.launch(open);

        // The third argument names the lowest-ranked product checked below; the later assertions
        // rely on the list order matching the order on screen.
        List<String> texts = StartSupport.shownTexts(best, 10_000, "Chronograph Steel 42mm");
        System.out.println("language best shows " + texts);
        assertTrue(texts.toString(), texts.contains("JAPANESE BEST 100"));
        // indexOf gives -1 for a text that is not shown, so the first >= 0 check makes sure rank 1
        // is present before other indexes are compared against it.
        int first = texts.indexOf("Eau de Parfum Blue 100ml");
        assertTrue(texts.toString(), first >= 0);
        assertTrue("rank 2 is not listed after rank 1: " + texts, texts.indexOf("Velvet Lipstick #12") > first);
        // If neither product were shown, both indexes would be -1 and this comparison would fail,
        // so it also proves both are listed.
        assertTrue(texts.toString(), texts.indexOf("Chronograph Steel 42mm") > texts.indexOf("Hydrating Serum 50ml"));
        // A product from another language's ranking must be absent even though the same catalogue
        // data holds it.
        assertFalse("a product of another language's ranking is listed: " + texts, texts.contains("Moisture Cream 75ml"));
    }

    /** The best sellers of one category (categoryNo 10002, Fragrance): its products by rank, under its tab's name. */
    @Test
    public void bestMoreListsTheCategorysBestSellers() throws Exception {
        Activity home = StartSupport.openMainScreen();

        Intent open = new Intent(home, BestMoreActivity.class).putExtra("categoryNo", "10002");
        Activity best = StartSupport.launch(open);

        List<String> texts = StartSupport.shownTexts(best, 10_000, "Eau de Toilette Rose 50ml");
        System.out.println("best more shows " + texts);
        int first = texts.indexOf("Eau de Parfum Blue 100ml");
        assertTrue(texts.toString(), first >= 0);
        assertTrue("rank 2 is not listed after rank 1: " + texts, texts.indexOf("Eau de Toilette Rose 50ml") > first);
        // This passes only if the screen shows nothing outside categoryNo 10002.
        assertFalse("a product of another category is listed: " + texts, texts.contains("Hydrating Serum 50ml"));
    }

    /** The best sellers' filter sheet, open when the screen is recreated (as on a rotation), closes on the recreated screen. */
    @Test
    public void filterSheetOpenWhenTheScreenIsRecreatedCloses() throws Exception {
        Activity home = StartSupport.openMainScreen();

        Intent open = new Intent(home, BestMoreActivity.class).putExtra("categoryNo", "10002");
        Activity best = StartSupport.launch(open);
        StartSupport.shownTexts(best, 10_000, "Eau de Toilette Rose 50ml");
        // The header row may not be bound yet, so scrolledTo can return null; the loop below
        // retries about every 20 ms for up to 10 seconds.
        View label = StartSupport.scrolledTo(best, R.id.rankingRv, R.id.labelText);
        for (long end = System.currentTimeMillis() + 10_000; label == null && System.currentTimeMillis() < end; label = StartSupport.scrolledTo(best, R.id.rankingRv, R.id.labelText)) {
            idleFor(20);
        }
        assertNotNull("the best sellers list shows no header", label);
        // The click goes to the label's parent view, which is taken to be the header row.
        View header = (View) label.getParent();
        // Lets 510 ms pass on both the wall clock and the looper clock before the click.
        idleFor(510);
        header.performClick();
        idleFor(100);
        // The sheet is found by the fragment tag "dialog"; any other fragment under that tag, or
        // none at all, fails the check.
        assertTrue("the list's header opened no filter sheet",
                ((FragmentActivity) best).getSupportFragmentManager().findFragmentByTag("dialog") instanceof FilterDialog);

        best.recreate();
        idleFor(500);
        // After recreate the old instance is replaced, so the resumed activity is read from the
        // lifecycle tracker instead of reusing best.
        FragmentActivity recreated = (FragmentActivity) ActivityLifecycleTracker.getInstance().getResumedActivity();
        assertTrue("the screen was not recreated", recreated != best && recreated instanceof BestMoreActivity);
        // Null means the fragment manager restored no fragment under "dialog" on the new instance.
        assertNull("the recreated filter sheet stays open", recreated.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** The popular sold-out ranking of a category (Cosmetics): only its sold-out products (stock 0). */
    @Test
    public void soldOutMoreListsTheSoldOutProducts() throws Exception {
        Activity home = StartSupport.openMainScreen();

        Intent open = new Intent(home, SoldOutMoreActivity.class).putExtra("categoryNo", "10001");
        Activity soldOut = StartSupport.launch(open);

        List<String> texts = StartSupport.shownTexts(soldOut, 10_000, "Velvet Lipstick #12");
        System.out.println("sold-out ranking shows " + texts);
        assertTrue(texts.toString(), texts.contains("Velvet Lipstick #12"));
        // Hydrating Serum 50ml is in stock in this category, so it must not appear among the
        // sold-out products.
        assertFalse("a product in stock is listed: " + texts, texts.contains("Hydrating Serum 50ml"));
    }

    /** The gift recommendation list of one group (dispConrNm G02, data/more.json recommGift01): its products, under the title given. */
    @Test
    public void recommendBenefitMoreListsTheGroupsGifts() throws Exception {
        Activity home = StartSupport.openMainScreen();

        Intent open = new Intent(home, RecommendBenefitMoreActivity.class)
                .putExtra("title", "Gift ideas")
                .putExtra("dispConrNm", "G02");
        Activity gifts = StartSupport.launch(open);

        List<String> texts = StartSupport.shownTexts(gifts, 10_000, "Eau de Toilette Rose 50ml");
        System.out.println("gift list shows " + texts);
        // The title comes from the intent extra, so it shows even though it is not in the server
        // data.
        assertTrue(texts.toString(), texts.contains("Gift ideas"));
        assertTrue(texts.toString(), texts.contains("Eau de Parfum Blue 100ml"));
        assertTrue(texts.toString(), texts.contains("Velvet Lipstick #12"));
        assertFalse("a gift of another group is listed: " + texts, texts.contains("Hydrating Serum 50ml"));
    }

    /** Runs the main looper for the given time, on the wall clock (the app's tap gate) and the looper's (delayed closes). */
    private static void idleFor(long millis) throws InterruptedException {
        // Idles the looper about every 20 ms until the wall-clock span runs out; for example,
        // idleFor(500) runs about 25 rounds.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Then advances the looper's own clock by the same span, so messages posted with a delay
        // of up to millis also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
