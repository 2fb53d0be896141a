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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.productdetail.offline.OffShopLocationActivity;
import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.link.AdultCheckParams;
import app.link.LinkMover;

/**
 * From the app's start, a product link for the shops (onOff=off) goes through the app's link
 * handling (the server says the product is sold in the shops too) to the offline product page, which lists the shops that keep the product (product.json)
 * with their stock; a shop's location link opens the shop location screen with the shop's page.
 * A page's product URL with onOff=off, followed through LinkMover, opens the same offline page.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineProductDetailTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void offlineProductLinkListsTheShopsAndOpensAShopsLocation() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // a product link for the shops, as the app's deep links and history post it
        AdultCheckParams link = new AdultCheckParams("20000001", "20000001001", false);
        link.setOnOff("off");
        EventBus.getDefault().post(link);
        Intent detail = null;
        for (long end = System.currentTimeMillis() + 10_000; detail == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the product link opened no screen", detail);
        assertEquals(ProductDetailOffActivity.class.getName(), detail.getComponent().getClassName());

        Activity screen = StartSupport.launch(detail);
        List<String> texts = StartSupport.shownTexts(screen, 5_000, "Hydrating Serum 50ml");
        assertTrue("no product name in " + texts, texts.contains("Hydrating Serum 50ml"));

        // further down the page, under the product info tab (the page opens on its reviews): the shops' stock
        RecyclerView list = screen.findViewById(R.id.prdRecyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View tabs = StartSupport.waitFor(screen, app.res.R.id.product_tabs, 5_000);
        assertNotNull("no tab row on the page", tabs);
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(0).performClick();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartSupport.shownTexts(screen, 1_000, "Harbor Street Store");
        list.scrollBy(0, 3_000);
        texts = StartSupport.shownTexts(screen, 5_000, "Harbor Street Store");
        assertTrue("no shop in " + texts, texts.contains("Harbor Street Store"));
        assertTrue("no second shop in " + texts, texts.contains("Airport Terminal 1 Store"));

        // the shop's location link opens the shop location screen on the shop's page
        View row = findText(screen.getWindow().getDecorView(), "Harbor Street Store");
        ((View) row.getParent()).findViewById(R.id.product_card_discount).performClick();
        Intent location = StartSupport.awaitNextActivity(screen, 3_000);
        assertNotNull("the location link opened no screen", location);
        assertEquals(OffShopLocationActivity.class.getName(), location.getComponent().getClassName());
        Activity map = StartSupport.launch(location);
        WebView page = map.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("/product/webViewShopLocationPopup?imagePath=images%2Fshop%2Fharbor.png&erpBrchNm=Harbor+Street+Store"));
    }

    @Test
    public void offlineProductUrlOpensTheOfflineProductPage() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // a page's product link for the shops, followed as the app follows any link
        LinkMover.openUrl(home, DefineUrl.getBaseUrl(home, false, false) + "/product/productDetail?prdNo=20000001&prdOptNo=20000001001&onOff=off");
        Intent detail = null;
        for (long end = System.currentTimeMillis() + 10_000; detail == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the product link opened no screen", detail);
        assertEquals(ProductDetailOffActivity.class.getName(), detail.getComponent().getClassName());
        List<String> texts = StartSupport.shownTexts(StartSupport.launch(detail), 5_000, "Hydrating Serum 50ml");
        assertTrue("no product name in " + texts, texts.contains("Hydrating Serum 50ml"));
    }

    /**
     * With both review pages read and the list scrolled on past the last, a sign-in loads the page
     * again (its reviews from the first page); scrolling to the reviews' end then loads the second.
     */
    @Test
    public void reviewsPageAgainAfterASignInReloadsThePage() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, DefineUrl.getBaseUrl(home, false, false) + "/product/productDetail?prdNo=20000001&prdOptNo=20000001001&onOff=off");
        Activity screen = StartSupport.launch(StartSupport.awaitNextActivity(home, 10_000));
        StartSupport.shownTexts(screen, 5_000, "Hydrating Serum 50ml");
        View tabs = StartSupport.waitFor(screen, app.res.R.id.product_tabs, 5_000);
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView list = screen.findViewById(R.id.prdRecyclerView);
        String second = "Absorbs well, packaging could be better.";
        List<String> texts = ProductQnaPagingTest.scrollToBottom(screen, list, second);
        assertTrue("no second review page in " + texts, texts.contains(second));
        ProductQnaPagingTest.scrollToBottom(screen, list, null);

        // the reload shows the first page alone again
        StartSupport.holdMemberSession("M2001");
        LotteApplication.getInstance().onLoginSession(LotteApplication.getInstance().getLoginSession());
        for (long end = System.currentTimeMillis() + 5_000; texts.contains(second) && System.currentTimeMillis() < end; ) {
            list.scrollToPosition(0);
            texts = StartSupport.shownTexts(screen, 20, "");
        }
        assertFalse("the reviews were not loaded again", texts.contains(second));
        texts = ProductQnaPagingTest.scrollToBottom(screen, list, second);
        assertTrue("no second review page in " + texts, texts.contains(second));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
