package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import util.AppPrefs;

/**
 * The push library's receivers that the manifest registers, each reached by the broadcast its sender
 * in the app sends.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    /**
     * A message in the UPNS form (its fields at the top, no "mps") arriving at the UMS receiver is
     * confirmed through the library's ACTION_UPNS receiver, which posts the confirmation to the
     * receiver server and reports the server's answer as a UPNS ACTION_COMPLETED broadcast.
     */
    @Test
    public void upnsMessageIsConfirmedThroughTheUpnsReceiver() throws Exception {
        Application app = StartSupport.prepareApp();
        String payload = "{\"SEQNO\":\"3202\",\"PSID\":\"ps-88\",\"MESSAGEID\":\"m-3202\",\"SENDERCODE\":\"ums\"}";
        Intent arrived = new Intent();
        arrived.putExtra("JSON", payload);
        arrived.putExtra("ORIGINAL_PAYLOAD_STRING", payload);
        arrived.putExtra("ORIGINAL_PAYLOAD_BYTES", payload.getBytes());
        AppPrefs.sendBroadcast(app, ".GCM_MESSAGE_ARRIVED", arrived);

        Intent completed = null;
        for (long end = System.currentTimeMillis() + 10_000; completed == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if ((app.getPackageName() + ".ACTION_COMPLETED").equals(sent.getAction())
                        && ".RECEIVE_CONFIRM".equals(sent.getStringExtra("BUNDLE"))) {
                    completed = sent;
                }
            }
        }
        assertNotNull("the library reported no receive confirmation", completed);
        assertEquals("UPNS", completed.getStringExtra("API_TYPE"));
        String result = completed.getStringExtra("RESULT");
        assertTrue("the push server's answer: " + result, result.contains("RESULT_CODE=0000"));
        assertTrue("the push server's answer: " + result, result.contains("SEQNO=3202"));
    }

    /**
     * The app's pushes come through FCM (assets/res/Manifest.xml), so once the device has started,
     * the library's service receiver keeps its own push service stopped: no restart broadcast is
     * due on the alarm.
     */
    @Test
    public void bootLeavesThePushServiceStoppedUnderFcm() {
        Application app = StartSupport.prepareApp();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the boot did not keep the push service stopped", AppPrefs.getBoolean("UPNS_STOP", app, false));
        assertNull("the boot set a keep-alive alarm", alarms.getNextScheduledAlarm());
    }
}
