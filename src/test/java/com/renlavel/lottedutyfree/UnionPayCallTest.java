package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


/**
 * Payment: the shop's order page in the sub web screen asks the app to pay with UnionPay
 * (callUnionPayInApp); the app hands the order to the UnionPay plugin, whose payment screen (the
 * stand-in) answers that it was not paid, and the app tells the page so, on the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionPayCallTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void unionPayCallTellsThePageTheOrderWasNotPaid() throws Exception {
        SubWebActivity screen = StartSupport.openOrderPage();
        WebView page = screen.findViewById(R.id.webview_main);

        JSONObject order = new JSONObject().put("tnx", "201405011234567890").put("mode", "00");
        StartSupport.pageCalls(page, "lottedfs://call?class=DeviceResource&method=callUnionPayInApp&callbackId=unionPay1&params="
                + Uri.encode(order.toString()));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pay = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the UnionPay call opened no payment screen", pay);
        assertEquals("201405011234567890", pay.intent.getStringExtra("tn"));

        // the plugin's payment screen answers, and the app hears it as Android hands a result back
        Activity payment = StartSupport.launch(pay.intent);
        assertTrue(payment.isFinishing());
        shadowOf(screen).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        String told = shadowOf(page).getLastLoadedUrl();
        String prefix = "javascript:lotte.callbackSuccess(\"unionPay1\",";
        assertTrue("the page was not answered: " + told, told != null && told.startsWith(prefix));
        JSONObject answer = new JSONObject(told.substring(prefix.length(), told.length() - 2));
        assertEquals("9", answer.getString("status"));
        assertEquals("fail", answer.getJSONObject("message").getString("pay_result"));
        assertEquals("", answer.getJSONObject("message").getString("tn"));
    }
}
