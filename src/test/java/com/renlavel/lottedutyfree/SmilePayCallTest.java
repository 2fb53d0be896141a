package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

import stubserver.LocalServer;

/**
 * Payment: the shop's order page in the sub web screen asks the app to pay with Smile Pay
 * (callSmilePayInapp); the app fetches the order's Smile Pay form from the shop's server (the
 * stand-in server, data/cart.json) and posts it to Smile Pay's payment page in the popup web view.
 * A payment number the shop does not know comes back to the page as not paid, with the reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmilePayCallTest.PostingWebView.class)
public class SmilePayCallTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void smilePayCallPostsTheOrderToThePaymentPage() throws Exception {
        SubWebActivity screen = StartSupport.openOrderPage();
        WebView popup = screen.findViewById(R.id.webview_popup);
        PostingWebView posted = Shadow.extract(popup);

        smilePayCall(screen, "P20240501001");
        for (long end = System.currentTimeMillis() + 5_000; posted.url == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(LocalServer.start() + "smilepay/payment", posted.url);
        String form = new String(posted.data, StandardCharsets.UTF_8);
        assertTrue("not the order's payment: " + form, form.startsWith("payNo=P20240501001&ordNo=O20240501001&"));
        assertTrue("not the order's currency: " + form, form.endsWith("&currency=USD"));
    }

    @Test
    public void unknownPaymentIsToldToThePageAsNotPaid() throws Exception {
        SubWebActivity screen = StartSupport.openOrderPage();
        WebView page = screen.findViewById(R.id.webview_main);

        smilePayCall(screen, "P19990101999");
        String prefix = "javascript:lotte.callbackSuccess(\"smile1\",";
        String told = null;
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            told = shadowOf(page).getLastLoadedUrl();
            if (told != null && told.startsWith(prefix)) {
                break;
            }
        }
        assertTrue("the page was not answered: " + told, told != null && told.startsWith(prefix));
        JSONObject answer = new JSONObject(told.substring(prefix.length(), told.length() - 2));
        assertEquals("9", answer.getString("status"));
        assertEquals("N", answer.getJSONObject("message").getString("successYn"));
        assertEquals("no such payment: P19990101999", answer.getJSONObject("message").getString("errMsg"));
    }

    private static void smilePayCall(SubWebActivity screen, String payNo) throws Exception {
        WebView page = screen.findViewById(R.id.webview_main);
        StartSupport.pageCalls(page, "lottedfs://call?class=DeviceResource&method=callSmilePayInapp&callbackId=smile1&params="
                + Uri.encode(new JSONObject().put("payNo", payNo).toString()));
    }

    /** Robolectric's web view loads nothing it is given by postUrl; this one keeps what was posted. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String url;
        byte[] data;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            this.url = url;
            this.data = postData;
        }
    }
}
