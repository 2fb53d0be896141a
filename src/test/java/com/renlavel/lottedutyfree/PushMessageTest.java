package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.pms.MqttExtendReceiver;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;
import com.tms.sdk.TMS;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;
import com.tms.sdk.push.FCMPushService;
import com.tms.sdk.push.PushPopupActivity;
import com.tms.sdk.push.RichClickBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.List;

/**
 * A push message from the app's FCM sender, as Firebase hands it to the app's messaging service, goes
 * through the TMS push receiver into a notification with the message's title and text and the SDK's
 * popup; tapping the notification opens the page of the product the message links to, through the app's
 * start.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the SDK keeps the context it was first asked with; the next test's app is another
        TMS.clear();
    }

    @Test
    public void pushBecomesNotificationThatOpensItsProduct() throws Exception {
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);

        deliver(app, TMSUtil.getGCMProjectId(app), "9001");
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Serum week", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("15% off the Hydrating Serum", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent popup = shadowOf(app).getNextStartedActivity();
        assertNotNull("the push opened no popup", popup);
        assertEquals(PushPopupActivity.class.getName(), popup.getComponent().getClassName());
        List<String> popupTexts = StartSupport.shownTexts(StartSupport.launch(popup), 2_000, "15% off the Hydrating Serum");
        assertTrue("the popup shows " + popupTexts, popupTexts.contains("15% off the Hydrating Serum"));

        // the tap: the click receiver opens the app's start with the message's link
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("tapping the notification opened nothing", opened);
        assertEquals(IntroActivity.class.getName(), opened.getComponent().getClassName());

        Intent main = StartSupport.awaitNextActivity(StartSupport.launch(opened), 10_000);
        assertNotNull("the start opened no next screen", main);
        assertEquals(AppStartTest.MAIN_SCREEN, main.getComponent().getClassName());
        Activity home = StartSupport.launch(main);
        StartSupport.awaitNextActivity(home, 2_000);
        // the main screen follows the start's link once its splash has ended
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Dialog gate = ShadowDialog.getLatestDialog();
        if (gate != null) {
            gate.dismiss();
        }
        Intent detail = StartSupport.awaitNextActivity(home, 10_000);
        assertNotNull("the main screen opened nothing for the push link", detail);
        // the app opens a product's page (BaseActivity.startProductDetail) where its link handling sends it: the native page
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** With the popup kept to the app's own screens, a push that comes while the app is in front shows its popup. */
    @Test
    public void popupKeptToTheAppShowsWhileTheAppIsInFront() throws Exception {
        Application app = StartSupport.prepareApp();
        TMS.getInstance(app).setIsPopupActivity(true);
        deliver(app, TMSUtil.getGCMProjectId(app), "9007");
        shadowOf(Looper.getMainLooper()).idle();

        Intent popup = shadowOf(app).getNextStartedActivity();
        assertNotNull("the push opened no popup", popup);
        assertEquals(PushPopupActivity.class.getName(), popup.getComponent().getClassName());
    }

    /**
     * The tapped message is reported read to the push server, and once the server takes it the
     * SDK's inbox counts it no more among the new messages.
     */
    @Test
    public void tappedPushIsMarkedRead() throws Exception {
        Application app = StartSupport.prepareApp();
        TMSDB inbox = TMSDB.getInstance(app);
        int before = inbox.selectNewMsgCnt();
        deliver(app, TMSUtil.getGCMProjectId(app), "9002");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the push is not a new message in the inbox", before + 1, inbox.selectNewMsgCnt());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        for (long end = System.currentTimeMillis() + 5_000; inbox.selectNewMsgCnt() > before && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("the tapped push is still new", before, inbox.selectNewMsgCnt());
        assertEquals("Y", inbox.selectMsgWhereMsgId("9002").readYn);
    }

    /** A push without link data, tapped, opens the app's start with no link. */
    @Test
    public void tappedPushWithoutALinkOpensTheStart() throws Exception {
        Application app = StartSupport.prepareApp();
        deliver(app, TMSUtil.getGCMProjectId(app), "9005", "T", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("tapping the notification opened nothing", opened);
        assertEquals(IntroActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("", opened.getStringExtra("linkUrl"));
    }

    /**
     * A rich (HTML) push is a new message in the inbox and opens in the SDK's popup page, which
     * gets the SDK's "tms" bridge; the page's link, followed through the bridge, reports the
     * message read and the click to the push server: the inbox counts it no more and the kept
     * click list empties once the server took it.
     */
    @Test
    public void richPushLinkMarksItRead() throws Exception {
        Application app = StartSupport.prepareApp();
        TMSDB inbox = TMSDB.getInstance(app);
        int before = inbox.selectNewMsgCnt();
        String link = "https://localhost/kor/product/productDetail?prdNo=20000001";
        deliver(app, TMSUtil.getGCMProjectId(app), "9004", "H",
                "<html><body><a href=\"" + link + "\" onclick=\"tms.addRichClick('9004','1',this.href,'H')\">Serum week</a></body></html>");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the rich push is not a new message in the inbox", before + 1, inbox.selectNewMsgCnt());

        Intent popup = shadowOf(app).getNextStartedActivity();
        assertNotNull("the push opened no popup", popup);
        WebView page = webViewIn(StartSupport.launch(popup).getWindow().getDecorView());
        assertNotNull("the popup shows no page", page);
        RichClickBridge bridge = (RichClickBridge) shadowOf(page).getJavascriptInterface("tms");
        assertNotNull("the popup's page has no tms bridge", bridge);
        bridge.addRichClick("9004", "1", link, "H");

        Prefs prefs = new Prefs(app);
        for (long end = System.currentTimeMillis() + 5_000;
             (inbox.selectNewMsgCnt() > before || !prefs.getString("click_list").isEmpty()) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("the read rich push is still new", before, inbox.selectNewMsgCnt());
        assertEquals("Y", inbox.selectMsgWhereMsgId("9004").readYn);
        assertEquals("the push server did not take the click", "", prefs.getString("click_list"));
    }

    /**
     * Once the member has signed out, the device's next certification with the push server clears
     * the member's inbox; the certifications after it keep the messages that came in since.
     */
    @Test
    public void inboxOutlastsCertificationsAfterSignOut() throws Exception {
        Application app = StartSupport.prepareApp();
        TMSUtil.setUUID(app, "device-7006");
        TMSUtil.setCustId(app, "M1001");
        certify(app);
        TMSUtil.setCustId(app, "");
        certify(app);
        deliver(app, TMSUtil.getGCMProjectId(app), "9006");
        shadowOf(Looper.getMainLooper()).idle();
        TMSDB inbox = TMSDB.getInstance(app);
        assertNotNull("the push is not in the inbox", inbox.selectMsgWhereMsgId("9006"));

        certify(app);
        assertNotNull("the certification cleared the inbox", inbox.selectMsgWhereMsgId("9006"));
    }

    /** Certifies the device with the push server (deviceCert.m) and waits for the answer. */
    private static void certify(Application app) throws InterruptedException {
        String[] answer = new String[1];
        new DeviceCert(app).request((code, data) -> answer[0] = code);
        for (long end = System.currentTimeMillis() + 10_000; answer[0] == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the push server did not certify the device", "000", answer[0]);
    }

    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The SDK's extend receiver asks the push server for the messages after the newest one of the
     * inbox; the server's (data/push.json, an expired one left out) land in the inbox as new messages.
     */
    @Test
    public void extendReceiverFetchesNewMessagesIntoInbox() throws Exception {
        Application app = StartSupport.prepareApp();
        TMSDB inbox = TMSDB.getInstance(app);
        int before = inbox.selectNewMsgCnt();
        app.sendBroadcast(new Intent(app, MqttExtendReceiver.class).addCategory(app.getPackageName()));
        for (long end = System.currentTimeMillis() + 5_000; inbox.selectMsgWhereMsgId("7102") == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Msg fetched = inbox.selectMsgWhereMsgId("7102");
        assertNotNull("the server's message is not in the inbox", fetched);
        assertEquals("Serum week", fetched.pushTitle);
        assertNull("an expired message came in", inbox.selectMsgWhereMsgId("7101"));
        assertEquals(before + 1, inbox.selectNewMsgCnt());
    }

    /** A message from a sender other than the app's FCM sender id is dropped: no notification, no inbox entry. */
    @Test
    public void pushFromAnotherSenderIsDropped() throws Exception {
        Application app = StartSupport.prepareApp();
        deliver(app, "999999999999", "9003");
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertNull(TMSDB.getInstance(app).selectMsgWhereMsgId("9003"));
    }

    /**
     * Hands the app's FCM service a message as Firebase delivers it: its sender, id and the TMS
     * payload, which links to a catalogue product (catalog.json: 20000001).
     */
    private static void deliver(Application app, String sender, String msgId) {
        deliver(app, sender, msgId, "T", null);
    }

    /** The same, of type (T text, H rich) and, for a rich one, its page as message. */
    private static void deliver(Application app, String sender, String msgId, String type, String page) {
        deliver(app, sender, msgId, type, page, "{\"l\":\"https://localhost/kor/product/productDetail?prdNo=20000001&prdOptNo=20000001001\"}");
    }

    /** The same, with its link data (d), none when null. */
    private static void deliver(Application app, String sender, String msgId, String type, String page, String data) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, FCMPushService.class)
                .putExtra("from", sender)
                .putExtra("google.message_id", "0:" + msgId)
                .putExtra("i", msgId)
                .putExtra("notiTitle", "Serum week")
                .putExtra("notiMsg", "15% off the Hydrating Serum")
                .putExtra("t", type);
        if (data != null) {
            message.putExtra("d", data);
        }
        if (page != null) {
            message.putExtra("message", page);
        }
        Robolectric.buildService(FCMPushService.class, message).create().startCommand(0, 1);
    }
}
