/*
 * Three Robolectric tests push UMS messages through the app's arrival broadcast and check the
 * notifications that result. Each test gets a fresh app from StartSupport.prepareApp and passes a
 * JSON payload to deliver. It then idles the main looper so the receiver can run, and reads the
 * notification back from the shadow NotificationManager under tag "gcm", with the message's seqno
 * as the id. The tests that tap send the notification's content intent, idle again, and inspect
 * the next activity the app started.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import util.AppPrefs;

/**
 * A UMS push message, broadcast the way the UMS SDK hands it to the app (its arrival action for this
 * package, the payload as JSON, string and bytes), reaches the receiver the manifest registers and
 * becomes the notification the code builds from the message's alert; tapping it opens the main screen
 * with the message.
 */
@RunWith(RobolectricTestRunner.class)
public class UmsPushTest {

    @Test
    public void umsPushBecomesNotificationThatOpensTheMainScreen() throws Exception {
        Application app = StartSupport.prepareApp();
        // The alert is itself a JSON string escaped twice, once for Java and once inside the outer
        // JSON, and seqno 3101 is the notification id looked up below.
        String payload = "{\"aps\":{\"alert\":\"{\\\"title\\\":\\\"Night sale\\\",\\\"body\\\":\\\"Lipsticks 30% off tonight\\\"}\"},"
                + "\"mps\":{\"seqno\":\"3101\",\"appid\":\"ums\"}}";
        deliver(app, payload);
        // Idling runs the main-thread work queued by the broadcast; without it the notification
        // may not have been posted yet when the manager is queried.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowNotificationManager manager = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification notification = manager.getNotification("gcm", 3101);
        // The failure message lists every posted notification, so a wrong tag or id shows up in
        // the output.
        assertNotNull("the push posted no notification: " + manager.getAllNotifications(), notification);
        assertEquals("Night sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Lipsticks 30% off tonight", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("tapping the notification opened nothing", opened);
        assertEquals(MainViewPagerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(app.getPackageName() + ".ACTION_NOTIFICATION_HANDLE", opened.getAction());
        // "ps-77" comes from the PSID extra that deliver sets, not from the payload.
        assertEquals("ps-77", opened.getStringExtra("PS_ID"));
        assertEquals("Lipsticks 30% off tonight", opened.getStringExtra("MESSAGE"));
    }

    /**
     * A message whose ext names an image is shown once the image loader has fetched it from the
     * server, as a big-picture notification.
     */
    @Test
    public void umsPushWithImageShowsItsPicture() throws Exception {
        Application app = StartSupport.prepareApp();
        // The image URL is built from the lotte.server.url system property, so this test depends
        // on that property pointing at a server that serves the image.
        String image = System.getProperty("lotte.server.url") + "images/push/night_sale.png";
        String payload = "{\"aps\":{\"alert\":\"{\\\"title\\\":\\\"Night sale\\\",\\\"body\\\":\\\"See the new shades\\\"}\"},"
                + "\"mps\":{\"seqno\":\"3102\",\"ext\":\"{\\\"imgUrl\\\":\\\"" + image + "\\\"}\"}}";
        deliver(app, payload);

        ShadowNotificationManager manager = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The image is fetched off the main thread, so this loops for up to 10 seconds, idling the
        // looper and sleeping 50 ms each turn, and stops as soon as notification 3102 appears.
        long end = System.currentTimeMillis() + 10_000;
        while (manager.getNotification("gcm", 3102) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Notification notification = manager.getNotification("gcm", 3102);
        assertNotNull("the push posted no notification", notification);
        assertEquals("See the new shades", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // EXTRA_PICTURE is present only when the notification uses the big-picture style.
        assertNotNull("the notification shows no picture", notification.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    /**
     * Two messages shown together: tapping the older one still opens the main screen with its
     * message.
     */
    @Test
    public void olderOfTwoPushesStillOpensItsMessage() throws Exception {
        Application app = StartSupport.prepareApp();
        deliver(app, "{\"aps\":{\"alert\":\"{\\\"title\\\":\\\"Night sale\\\",\\\"body\\\":\\\"Lipsticks tonight\\\"}\"},"
                + "\"mps\":{\"seqno\":\"3103\"}}");
        deliver(app, "{\"aps\":{\"alert\":\"{\\\"title\\\":\\\"Morning sale\\\",\\\"body\\\":\\\"Perfumes at nine\\\"}\"},"
                + "\"mps\":{\"seqno\":\"3104\"}}");
        // Both messages are broadcast before this single idle, so both are processed in the same
        // pass.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowNotificationManager manager = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification older = manager.getNotification("gcm", 3103);
        assertNotNull("the first push posted no notification: " + manager.getAllNotifications(), older);
        assertNotNull("the second push posted no notification", manager.getNotification("gcm", 3104));
        // Catching CanceledException turns a cancelled pending intent into a named assertion
        // failure rather than an unexpected error.
        try {
            older.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            fail("the second push cancelled the first notification's tap");
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("tapping the older notification opened nothing", opened);
        // The older notification must still carry its own body after the second one is posted, not
        // the newer message's.
        assertEquals("Lipsticks tonight", opened.getStringExtra("MESSAGE"));
    }

    /** Broadcasts an arrived message as GcmMessageHandler does. */
    private static void deliver(Application app, String payload) {
        // The payload goes out three ways, as JSON, as the original string and as bytes in the
        // platform default charset, matching the extras the receiver reads.
        Intent arrived = new Intent();
        arrived.putExtra("JSON", payload);
        arrived.putExtra("PSID", "ps-77");
        arrived.putExtra("ORIGINAL_PAYLOAD_STRING", payload);
        arrived.putExtra("ORIGINAL_PAYLOAD_BYTES", payload.getBytes());
        // Only the action suffix is passed here; AppPrefs.sendBroadcast turns it into the action
        // the manifest-registered receiver handles.
        AppPrefs.sendBroadcast(app, ".GCM_MESSAGE_ARRIVED", arrived);
    }
}
