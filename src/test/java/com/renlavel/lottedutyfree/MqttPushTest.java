package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tms.sdk.TMS;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.push.FCMPushService;
import com.tms.sdk.push.mqtt.MqttManager;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

/**
 * A push from the app's FCM sender that carries no message wakes the TMS push receiver's MQTT
 * client (RestartReceiver), which connects to the push broker (lotte.mqtt.url: here a moquette
 * broker on a free loopback port) as the device's app user and subscribes to the app key's topic;
 * the message the push server published there becomes the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttPushTest {

    private static final String BROKER_PROPERTY = "lotte.mqtt.url";

    private Server broker;

    @After
    public void stopBroker() throws ReflectiveOperationException {
        System.clearProperty(BROKER_PROPERTY);
        if (broker != null) {
            broker.stopServer();
        }
        TMS.clear();
        // the SDK keeps its MQTT manager (with this test's context) and its connection for the process
        for (String kept : new String[]{"instance", "child"}) {
            Field field = MqttManager.class.getDeclaredField(kept);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void brokerMessageBecomesNotification() throws Exception {
        Application app = StartSupport.prepareApp();
        String url = "tcp://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + startBroker();
        System.setProperty(BROKER_PROPERTY, url);
        // what the SDK's device certification keeps from the push server's answer
        TMSUtil.setAppUserId(app, "device-7001");

        // the push server's message waits on the app key's topic (retained) for the app's client
        String message = new JSONObject().put("i", "9101").put("notiTitle", "Serum week")
                .put("notiMsg", "15% off the Hydrating Serum").put("t", "T").toString();
        MqttClient pushServer = new MqttClient(url, "push-server", new MemoryPersistence());
        pushServer.connect();
        pushServer.publish(TMSUtil.getApplicationKey(app), message.getBytes(StandardCharsets.UTF_8), 1, true);
        pushServer.disconnect();
        pushServer.close();

        Intent wakeUp = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, FCMPushService.class)
                .putExtra("from", TMSUtil.getGCMProjectId(app))
                .putExtra("google.message_id", "0:9100");
        Robolectric.buildService(FCMPushService.class, wakeUp).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (long end = System.currentTimeMillis() + 10_000;
             shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals("the broker's message became no notification", 1, shown.size());
        assertEquals("15% off the Hydrating Serum", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** Starts the broker on a free loopback port (no store on disk) and answers the port. */
    private int startBroker() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        Properties config = new Properties();
        config.setProperty("host", InetAddress.getLoopbackAddress().getHostAddress());
        config.setProperty("port", String.valueOf(port));
        config.setProperty("persistence_enabled", "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(config));
        return port;
    }
}
