/*
 * Follows a product link from the main screen to a sold-out product's detail screen, taps the
 * action bar's restock alert and checks which page then opens. Each wait idles the Robolectric
 * main looper, since the app's work is posted there, and is capped by a wall-clock deadline. The
 * teardown resets process-wide state, so the next test starts with no screens, no key property, no
 * session and no cookies.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.link.LinkMover;

/**
 * Signed in, on a sold-out product's page (catalog.json 20000003, no stock) the action bar's
 * restock alert asks the shop whether the member already asked for it; not yet, the page opens
 * the shop's restock request page for the product over itself.
 */
@RunWith(RobolectricTestRunner.class)
public class RestockAlertTest {

    /**
     * Runs after the test whether it passed or failed, so a signed-in session or its cookies never
     * carry into a later test in the same process.
     */
    @After
    public void signOut() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        LotteApplication.getInstance().setLoginSession(null);
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Test
    public void restockAlertOpensTheRequestPageForTheSoldOutProduct() throws Exception {
        Activity home = StartSupport.openMainScreen();
        StartSupport.signInMember();
        LinkMover.openUrl(home, ServerUrls.buildProductDetailUrl(new ProductDetail2("20000003", "20000003001", false)));
        Intent detail = null;
        // The link may start the detail screen only after posted work runs, so each 20 ms pass
        // idles the looper and checks for a started intent; after 10 s detail stays null and the
        // assertion below reports it.
        for (long end = System.currentTimeMillis() + 10_000; detail == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the product link opened no screen", detail);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Robolectric only records startActivity calls, so the recorded intent has to be launched
        // here to get a real screen.
        Activity screen = StartSupport.launch(detail);
        // The returned texts are dropped; the call only waits up to 5 s for the product's name, so
        // the action bar is bound before it is read.
        StartSupport.shownTexts(screen, 5_000, "Velvet Lipstick #12");

        View bar = screen.findViewById(R.id.prdActionBar);
        View restock = bar.findViewById(R.id.prdActionBarRestockNoticeContainer);
        // isShown is true only if the view and every ancestor are visible, so a hidden bar fails
        // here as well.
        assertTrue("no restock alert on the sold-out product's bar", restock.isShown());
        restock.performClick();

        WebView page = null;
        // The request page is looked for inside a shown dialog; each pass idles the looper and
        // searches every showing dialog's view tree, keeping the first WebView found.
        for (long end = System.currentTimeMillis() + 5_000; page == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog popup : ShadowDialog.getShownDialogs()) {
                if (page == null && popup.isShowing()) {
                    page = findWebView(popup.getWindow().getDecorView());
                }
            }
        }
        assertNotNull("no page over the product", page);
        String url = shadowOf(page).getLastLoadedUrl();
        // A substring match, so the host and any other query parameters do not matter, only the
        // path and both product numbers.
        assertTrue(url, url != null && url.contains("product/prdRwhsgNtcReq?prdNo=20000003&prdOptNo=20000003001"));
    }

    /**
     * Depth-first search in child order that returns the first WebView met, the view itself
     * included, or null when the tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
