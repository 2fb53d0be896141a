/*
 * Drives a Robolectric run from the main screen, through a product link, to the product screen. It
 * finds the description web view there by scrolling the product list, then hands that view an
 * app-scheme call. It launches the activity the call started and checks the video screen's loaded
 * address, user agent, cookies, full-screen handling and close call. StartSupport supplies the
 * opening, launching and waiting. clearKey runs after each test so leftover screens and the
 * signing-key property do not reach the next test. descriptionPage and find work together: a
 * RecyclerView lays out only rows near view, so each row is scrolled to before the view tree is
 * searched.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.popup.VideoWebViewActivity;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.link.LinkMover;
import app.webview3.SizeWebView;
import stubserver.LocalServer;

/**
 * The product's video: the product page's description page asks the app (PopupManager.showPopup
 * with a videoUrl) to show the video page; the video screen opens on it with the app's user agent
 * and the shop's session, its player goes to full screen and back, and the page's close call closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWebViewTest {

    @After
    public void clearKey() {
        // Finishes whatever screens the test left open, then removes the system property named by
        // StartSupport.SIGNING_KEY_PROPERTY.
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void descriptionPagesVideoCallOpensTheVideoScreen() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // The returned session value is checked later against the cookies sent for the video
        // page's address, which ties the video screen to the shop's session.
        String session = StartSupport.keepShopSession();
        LinkMover.openUrl(home, ServerUrls.buildProductDetailUrl(new ProductDetail2("20000001", "20000001001", false)));
        Intent open = null;
        // Polls for up to 10 s of wall-clock time, idling the main looper and sleeping 20 ms on
        // each pass, because openUrl returning does not mean the product screen has been started
        // yet.
        for (long end = System.currentTimeMillis() + 10_000; open == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            open = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the product link opened no screen", open);
        Activity product = StartSupport.launch(open);
        // Waits up to 5 s for the product's name, so the product data is on screen before the
        // description page is searched for.
        StartSupport.shownTexts(product, 5_000, "Hydrating Serum 50ml");
        SizeWebView description = descriptionPage(product);
        assertNotNull("the product page shows no description page", description);

        // Only the path suffix of this address is checked later, so the base URL's host may differ
        // from the address the video screen finally loads.
        String videoPage = DefineUrl.getBaseUrlNoLang(product, true) + "product/webViewSnsVideoPopup";
        String video = "https://www.youtube.com/embed/serum-howto";
        // Uri.encode on the next line keeps the JSON's braces, quotes and colons inside the single
        // params query parameter.
        JSONObject params = new JSONObject().put("url", videoPage).put("videoUrl", video).put("videoTitle", "How to use");
        // The call reaches the description page as if the page had navigated to the app's lottedfs
        // scheme; the assertion requires StartSupport.pageCalls to report true.
        assertTrue(StartSupport.pageCalls(description, "lottedfs://call?class=PopupManager&method=showPopup&callbackId=showPopup1&params="
                + Uri.encode(params.toString())));
        // Runs the work posted to the main thread so that the started activity is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(product).getNextStartedActivity();
        assertNotNull("the page's video call opened no screen", next);
        assertEquals(VideoWebViewActivity.class.getName(), next.getComponent().getClassName());

        Activity screen = StartSupport.launch(next);
        WebView page = screen.findViewById(R.id.wv_popup);
        // The shadow records the last address passed to loadUrl, so this is what the video screen
        // asked its web view to show.
        String loaded = shadowOf(page).getLastLoadedUrl();
        assertNotNull("the video screen loaded nothing", loaded);
        // Only the server prefix and the path suffix are compared, so extra query parameters such
        // as videoUrl may be added.
        assertTrue("not the stand-in server's video page: " + loaded,
                loaded.startsWith(LocalServer.start()) && Uri.parse(loaded).getPath().endsWith("/product/webViewSnsVideoPopup"));
        // The videoUrl from the page's params must reach the video page unchanged as a query
        // parameter.
        assertEquals(video, Uri.parse(loaded).getQueryParameter("videoUrl"));
        assertTrue("no app user agent: " + page.getSettings().getUserAgentString(),
                page.getSettings().getUserAgentString().contains("/NativeDfs/"));
        assertTrue(CookieManager.getInstance().acceptCookie());
        // String.valueOf turns a null cookie into the text "null", so a missing cookie fails with
        // this message instead of throwing.
        assertTrue("the page is not asked for with the shop's session",
                String.valueOf(CookieManager.getInstance().getCookie(loaded)).contains(session));

        // the page's player goes to full screen: the page makes way for it, the screen may turn
        FrameLayout player = new FrameLayout(screen);
        // Calls the chrome client directly with a no-op callback, as WebView does when a page's
        // player asks for full screen.
        shadowOf(page).getWebChromeClient().onShowCustomView(player, () -> { });
        ViewGroup fullscreen = screen.findViewById(R.id.fullscreen_custom_content);
        // The player view must be moved into the screen's full-screen container.
        assertSame(fullscreen, player.getParent());
        assertEquals(View.VISIBLE, fullscreen.getVisibility());
        assertFalse("the page still shows under the player", page.isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, screen.getRequestedOrientation());

        // back leaves full screen first, and the screen stays
        ((AppCompatActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        // The first back only leaves full screen; the screen not finishing shows that the back
        // callback took the press.
        assertFalse(screen.isFinishing());
        // A null parent shows the player view was removed from the full-screen container.
        assertEquals(null, player.getParent());
        assertTrue("the page is not back", page.isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());

        // the page's close button
        assertTrue(StartSupport.pageCalls(page, "lottedfs://call?class=PopupManager&method=closePopup&callbackId=closePopup1"));
        // The page's closePopup call must finish the video screen itself.
        assertTrue("the close call did not close the video screen", screen.isFinishing());
    }

    /** The description page (its web view), once the product page has been scrolled down to it. */
    private static SizeWebView descriptionPage(Activity product) throws InterruptedException {
        RecyclerView list = product.findViewById(app.R.id.prdRecyclerView);
        // Tries the positions in order, waiting 100 ms after each scroll, and returns the first
        // SizeWebView found in the whole window; with no rows, or no match after the last row, it
        // returns null.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            // Gives the list time to lay out the rows it has just scrolled to before the tree is
            // searched.
            StartSupport.waitFor(product, app.R.id.prdRecyclerView, 100);
            SizeWebView found = find(product.getWindow().getDecorView());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search that checks a view before its children; a matching view is returned
     * without looking inside it, and otherwise the first match in child order wins.
     */
    private static SizeWebView find(View view) {
        if (view instanceof SizeWebView) {
            return (SizeWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SizeWebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
