package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.external.appsflyer.AppBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;


import app.link.LinkMover;

/**
 * The cart screen's page reports a product put into the cart (its AppBridge call) and, after an
 * order is paid, the order (its MmpManager call with the order number): the app hands each to the
 * AppsFlyer SDK, the purchase with the order's values that the stand-in server gives for it
 * (data/cart.json: two serums and a rose eau de toilette), as the app's log of what it handed shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTrackingTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void cartAndPurchaseEventsReachTheTrackingSdk() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, "https://localhost/kor/mypage/getSetting");
        Activity settings = StartSupport.launch(shadowOf(home).getNextStartedActivity());
        settings.findViewById(R.id.layoutTopViewCartContainer).performClick();
        Intent open = StartSupport.awaitNextActivity(settings, 2_000);
        assertNotNull("the cart button opened no screen", open);
        Activity cart = StartSupport.launch(open);
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = cart.findViewById(R.id.webview_main);

        Object bridge = shadowOf(page).getJavascriptInterface("AppBridge");
        assertTrue("the cart page has no app bridge: " + bridge, bridge instanceof AppBridge);
        ((AppBridge) bridge).af_add_to_cart("{\"af_content_id\":\"20000001\",\"af_price\":\"49.30\",\"af_quantity\":\"1\"}");
        String added = handed("af_add_to_cart");
        assertTrue(added, added.contains("af_content_id=20000001") && added.contains("af_price=49.30"));

        StartSupport.pageCalls(page, "lottedfs://call?class=MmpManager&method=af_purchase&params="
                + Uri.encode("{\"af_order_id\":\"O20240501001\"}"));
        String bought = handed("af_purchase");
        assertTrue(bought, bought.contains("af_order_id=O20240501001") && bought.contains("af_content_id=20000001,20000006")
                && bought.contains("af_quantity=3") && bought.contains("af_revenue=183.6") && bought.contains("af_currency=USD"));
    }

    /**
     * The values the app handed the SDK with the event (AppsFlyerManager's log of the handed bundle), once
     * handed or the time is up. The SDK's own record can't be read here: the SDK is a process-wide
     * singleton that keeps the context of the first test that started it.
     */
    private static String handed(String event) throws InterruptedException {
        String last = "";
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end && last.isEmpty(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            last = ShadowLog.getLogs().stream().map(l -> l.msg)
                    .filter(m -> m != null && m.startsWith("eventName : " + event + ", bundle : "))
                    .reduce("", (a, b) -> b);
        }
        return last;
    }
}
