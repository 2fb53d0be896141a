/*
 * Walks the category menu end to end against the local server. It opens the main screen, hands it
 * a category link, and checks the menu shows only top categories until Cosmetics is tapped. A tap
 * on Skincare then has to start SubWebActivity. That screen's WebView URL is checked, and the page
 * behind it is read straight from the server to compare its products. Each test's teardown closes
 * the opened screens and clears the signing-key property so state does not leak into the next
 * test.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.category.CategoryNewActivity;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.link.LinkMover;
import stubserver.LocalServer;

/**
 * From the main screen, the category link opens the category menu, which lists the catalogue's
 * top categories; a category opens to its subcategories, and a subcategory opens its product page
 * on the stand-in server, which lists the catalogue's products of that subcategory only.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryMenuTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void subcategoryOpensItsProductPage() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // Both flags false give the plain base URL; the link's screen is only recorded as started
        // on home, so it is read back and launched by hand.
        LinkMover.openUrl(home, DefineUrl.getBaseUrl(home, false, false) + "/category/view");
        Intent menu = shadowOf(home).getNextStartedActivity();
        assertNotNull("the category link opened nothing", menu);
        assertEquals(CategoryNewActivity.class.getName(), menu.getComponent().getClassName());

        Activity category = StartSupport.launch(menu);
        // Waits up to 5 s for Cosmetics; Skincare must still be absent, proving subcategories stay
        // hidden until a category is tapped.
        List<String> texts = StartSupport.shownTexts(category, 5_000, "Cosmetics");
        assertTrue(texts.toString(), texts.contains("Cosmetics") && texts.contains("Fragrance") && texts.contains("Watches"));
        assertFalse(texts.toString(), texts.contains("Skincare"));

        // Searched from the decor view so the match is a clickable view that is actually showing.
        StartSupport.clickableShowing(category.getWindow().getDecorView(), "Cosmetics").performClick();
        texts = StartSupport.shownTexts(category, 5_000, "Skincare");
        assertTrue("Cosmetics did not open to its subcategories: " + texts, texts.contains("Skincare") && texts.contains("Makeup"));

        Thread.sleep(510); // the app ignores a second tap within 500 ms
        StartSupport.clickableShowing(category.getWindow().getDecorView(), "Skincare").performClick();
        Intent open = StartSupport.awaitNextActivity(category, 2_000);
        assertNotNull("the subcategory opened nothing", open);
        assertEquals(SubWebActivity.class.getName(), open.getComponent().getClassName());

        Activity products = StartSupport.launch(open);
        // Runs the queued main-looper tasks so the WebView's load is recorded before its last URL
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = products.findViewById(R.id.webview_main);
        String url = shadowOf(page).getLastLoadedUrl();
        assertNotNull("the product page loaded nothing", url);
        assertTrue("not the stand-in server's page: " + url, url.startsWith(LocalServer.start()));
        // The URL must be the second-level category page carrying dispShopNo2=10011, the value
        // this test expects for Skincare.
        assertTrue("not Skincare's page: " + url, url.contains("/display/category/second") && url.contains("dispShopNo2=10011"));
        String shown;
        // The shadowed WebView only records the URL, so the page is fetched over a real
        // connection; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            shown = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(shown, shown.contains("Hydrating Serum 50ml") && shown.contains("Moisture Cream 75ml"));
        // Velvet Lipstick #12 belongs to another subcategory, so finding it would mean the page is
        // not filtered.
        assertFalse("the page lists another category's product: " + shown, shown.contains("Velvet Lipstick #12"));
    }
}
