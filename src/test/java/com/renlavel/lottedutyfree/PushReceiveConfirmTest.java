package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.AppPrefs;

/**
 * A push message arriving at the UMS receiver (as the push library broadcasts it) is confirmed to the
 * push server: the app's push manager asks the library's ACTION_GCM receiver, which the manifest
 * registers, to confirm the message; the receiver posts the confirmation to the receiver server the push
 * settings name and reports the server's answer as the library's ACTION_COMPLETED broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiveConfirmTest {

    @Test
    public void arrivedMessageIsConfirmedToThePushServer() throws Exception {
        Application app = StartSupport.prepareApp();
        String payload = "{\"aps\":{\"alert\":\"{\\\"title\\\":\\\"Night sale\\\",\\\"body\\\":\\\"Lipsticks 30% off tonight\\\"}\"},"
                + "\"mps\":{\"seqno\":\"3201\",\"appid\":\"ums\"}}";
        Intent arrived = new Intent();
        arrived.putExtra("JSON", payload);
        arrived.putExtra("ORIGINAL_PAYLOAD_STRING", payload);
        arrived.putExtra("ORIGINAL_PAYLOAD_BYTES", payload.getBytes());
        AppPrefs.sendBroadcast(app, ".GCM_MESSAGE_ARRIVED", arrived);

        Intent completed = null;
        long end = System.currentTimeMillis() + 10_000;
        while (completed == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if ((app.getPackageName() + ".ACTION_COMPLETED").equals(sent.getAction())
                        && ".RECEIVE_CONFIRM".equals(sent.getStringExtra("BUNDLE"))) {
                    completed = sent;
                }
            }
            Thread.sleep(20);
        }
        assertNotNull("the library reported no receive confirmation", completed);
        assertEquals("GCM", completed.getStringExtra("API_TYPE"));
        String result = completed.getStringExtra("RESULT");
        assertTrue("the push server's answer: " + result, result.contains("RESULT_CODE=0000"));
        assertTrue("the push server's answer: " + result, result.contains("SEQNO=3201"));
    }
}
