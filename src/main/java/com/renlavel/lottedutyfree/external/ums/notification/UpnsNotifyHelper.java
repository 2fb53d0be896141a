/*
 * Builds and posts Android notifications for UPNS push payloads. showNotification reads SEQNO and
 * EXT. An EXT starting with http goes to HttpGetStringThread with a Handler, and the string the
 * Handler receives is rewritten (backslashes, %VARn% placeholders) and reaches createNotification
 * through forwardNotification; any other EXT goes to createNotification directly.
 * createNotification parses EXT as JSON. For an image imgUrl it loads the bitmap with Universal
 * Image Loader and posts a big-picture notification, falling back to the plain text form when
 * loading fails; otherwise it posts the plain text form. Every posted notification uses channel
 * my_channel_01 and tag upns, and tapping it opens MainViewPagerActivity with the payload copied
 * into extras.
 */
package com.renlavel.lottedutyfree.external.ums.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import app.res.MoreResourceIds;
import app.res.StringResourceIds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;

import org.json.JSONException;
import org.json.JSONObject;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Purpose : UPNS 푸시 노티피케이션
 */
public class UpnsNotifyHelper {

    /**
     * Purpose : UPNS 푸시 노티피케이션 분기
     * @param context
     * @param jsonMsg
     * @param receiptTime
     * @param encryptData
     * @param ext
     */
    static void forwardNotification(Context context,
                                    final JSONObject jsonMsg,
                                    String receiptTime, String encryptData, String ext) {
        // Lets the Handler callback reach the private createNotification; ext here is the string
        // the Handler received, possibly null, in place of the URL.
        createNotification(context, jsonMsg, receiptTime, encryptData, ext);
    }

    /**
     * Purpose : 푸시 이미지 포함 노티피케이션
     * @param context
     * @param jsonMsg
     * @param title
     * @param message
     * @param smallIcon
     * @param bitmap
     * @param receiptTime
     * @param strExt
     */
    static void forwardBigPictureNotification(Context context,
                                              final JSONObject jsonMsg,
                                              String title,
                                              String message,
                                              int smallIcon,
                                              Bitmap bitmap,
                                              String receiptTime,
                                              String strExt) {
        // Used from the image loader callback to reach notificationWithBigPicture with its
        // arguments unchanged.
        notificationWithBigPicture(context, jsonMsg, title, message, smallIcon, bitmap, receiptTime, strExt);
    }

    /**
     * Purpose : UPNS 푸시 노티피케이션 화면 생성
     * @param context
     * @param jsonMsg
     * @param receiptTime
     * @param encryptData
     * @param strExt
     */
    private static void createNotification(Context context, final JSONObject jsonMsg,
                                           String receiptTime, String encryptData, String strExt) {
        try {

            // Empty EXT or EXT without an imgUrl key falls back to plain text. Malformed EXT
            // JSON is logged and nothing is posted.
            final JSONObject extJSON = TextUtils.isEmpty(strExt) ? new JSONObject() : new JSONObject(strExt);
            // 이미지 푸시
            String strImUrl = extJSON.optString("imgUrl");
            // optString returns an empty string for a missing key, and the literal text null is
            // rejected too. An image is used only when AppUtils.isImageFile accepts the URL; every
            // other case posts the text form with the re-serialized EXT as its fallback message.
            if (!TextUtils.isEmpty(strImUrl) && !"null".equals(strImUrl)) {
                if (AppUtils.isImageFile(strImUrl)) {
                    // The message is the alert body, or the EXT JSON text when no body can be
                    // read.
                    showImageNotification(context, jsonMsg, alertBody(jsonMsg, extJSON.toString()), strImUrl, receiptTime, strExt);
                } else
                    defaultNotification(context, jsonMsg, extJSON.toString(), receiptTime, strExt, encryptData);
            } else
                defaultNotification(context, jsonMsg, extJSON.toString(), receiptTime, strExt, encryptData);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * aps.alert is itself JSON text: an alert of {"title":"T","body":"B"} returns B. A missing
     * aps, an alert that is not JSON, or an empty body all return fallback.
     */
    private static String alertBody(JSONObject jsonMsg, String fallback) {
        try {
            JSONObject jsonAlert = new JSONObject(jsonMsg.getJSONObject("aps").getString("alert"));
            String body = jsonAlert.optString("body");
            return TextUtils.isEmpty(body) ? fallback : body;
        } catch (JSONException e) {
            return fallback;
        }
    }

    /**
     * Purpose : UPNS 푸시 노티피케이션 화면 생성
     * @param context
     * @param jsonMsg
     * @param msg
     * @param receiptTime
     * @param strExt
     * @param encryptData
     * @throws Exception
     */
    private static void defaultNotification(Context context, final JSONObject jsonMsg,
                                            String msg, String receiptTime, String strExt, String encryptData) throws Exception {
        String messgae = "";
        String title = "";
        try {
            // The msg argument is only a fallback. Once aps.alert is read it replaces msg: alert
            // text that is not JSON stays as the message with an empty title, an alert JSON
            // without body leaves the message empty, and a missing aps keeps the argument.
            JSONObject jsonObj = jsonMsg.getJSONObject("aps");
            msg = jsonObj.getString("alert");
            JSONObject jsonAlert = new JSONObject(msg);
            title = jsonAlert.optString("title");
            msg = jsonAlert.optString("body");
        } catch (Exception e) {
            e.printStackTrace();
        }

        int seqno = 0;
        try {
            JSONObject jsonObj = jsonMsg.getJSONObject("mps");
            String strSeqno = jsonObj.getString("seqno");
            // seqno comes from mps.seqno: "105" gives 105, while a missing key or non-numeric text
            // leaves 0.
            seqno = Integer.parseInt(strSeqno);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(msg)) {
            messgae = msg;
        }



        int smallICon = MoreResourceIds.smallIcon;

        // Extras carry the raw payload and parsed fields to MainViewPagerActivity; NO_HISTORY
        // keeps that activity out of the back stack once the user leaves it.
        Intent intent = new Intent(context, MainViewPagerActivity.class);
        intent.putExtra("JSON", jsonMsg.toString());
        intent.putExtra("PSID", receiptTime);
        intent.putExtra("TITLE", title);
        intent.putExtra("MESSAGE", messgae);
        intent.putExtra("EXT", strExt);
        intent.putExtra("ENCRYPT", encryptData);
        intent.putExtra("PUSH_TYPE", "UPNS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification is shown only on an existing channel. The channel is
        // registered on every post; re-creating an existing id is accepted and does not reset the
        // importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            String channelName = context.getPackageName();
            String channelDescription = context.getPackageName();

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);

            nm.createNotificationChannel(notificationChannel);
        }

        // seqno is both the request code and the notification id. With FLAG_UPDATE_CURRENT, a
        // later payload with the same seqno updates the existing PendingIntent's extras, and
        // notify with the same tag and id replaces the shown notification.
        PendingIntent pi = PendingIntent.getActivity(context, seqno, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String NOTIFICATION_CHANNEL_ID = "my_channel_01";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), NOTIFICATION_CHANNEL_ID);

        builder.setAutoCancel(true)
                .setContentIntent(pi)
                .setSmallIcon(smallICon)
                .setContentTitle(title)
                .setContentText(messgae)
                .setTicker(title)
                .setSound(defaultSoundUri);

        Notification notification = builder.build();
        nm.notify("upns", seqno, notification);

    }

    /**
     * Purpose : 푸시 이미지 포함 노티피케이션 화면 생성
     * @param context
     * @param jsonMsg
     * @param title
     * @param message
     * @param smallIcon
     * @param bitmap
     * @param receiptTime
     * @param strExt
     */
    private static void notificationWithBigPicture(Context context, final JSONObject jsonMsg,
                                                   String title,
                                                   String message,
                                                   int smallIcon,
                                                   Bitmap bitmap,
                                                   String receiptTime,
                                                   String strExt) {

        // Same extras as the plain text form except ENCRYPT, which is not set here.
        Intent intent = new Intent(context, MainViewPagerActivity.class);
        intent.putExtra("JSON", jsonMsg.toString());
        intent.putExtra("PSID", receiptTime);
        intent.putExtra("TITLE", title);
        intent.putExtra("MESSAGE", message);
        intent.putExtra("EXT", strExt);
        intent.putExtra("PUSH_TYPE", "UPNS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        int pushId = 0;
        try {
            // The id comes from the top-level SEQNO, not mps.seqno as in defaultNotification;
            // non-numeric text leaves 0, and request code and notification id share it.
            String strPushid = jsonMsg.getString("SEQNO");
            pushId = Integer.parseInt(strPushid);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PendingIntent pi = PendingIntent.getActivity(context, pushId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            String channelName = context.getPackageName();
            String channelDescription = context.getPackageName();

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);

            nm.createNotificationChannel(notificationChannel);
        }

        String NOTIFICATION_CHANNEL_ID = "my_channel_01";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(smallIcon)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);

        // Expanded, the notification shows the bitmap with the title and the message as summary;
        // collapsed, it shows only the title and text.
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(message);
        bigPictureStyle.bigPicture(bitmap);
        builder.setStyle(bigPictureStyle);
        builder.setContentIntent(pi);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(defaultSoundUri);

        nm.notify("upns", pushId, builder.build());
    }

    /**
     * Purpose : 푸시 이미지 포함 노티피케이션 화면 생성
     * @param ctx
     * @param jsonMsg
     * @param strMessage
     * @param imgUrl
     * @param receiptTime
     * @param ext
     */
    private static void showImageNotification(final Context ctx, final JSONObject jsonMsg,
                                              final String strMessage,
                                              String imgUrl,
                                              final String receiptTime,
                                              final String ext) {
        final int smallIcon = MoreResourceIds.smallIcon;
        // The title comes from a string resource, not from the payload. The message is the alert
        // body.
        final String title = ctx.getString(StringResourceIds.notificationTitle);
        // Backslashes become forward slashes only in URLs that contain https, so a\b.jpg inside
        // such a URL becomes a/b.jpg; other URLs load as given.
        if (imgUrl.contains("https")) {
            imgUrl = imgUrl.replaceAll("\\\\", "/");
        }

        // The ImageLoader singleton must be initialised before loadImage, and the config is built
        // from this context on every call.
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctx).build();
        ImageLoader.getInstance().init(config);
        // Loading is asynchronous, so the notification is posted from a callback after this method
        // has returned.
        ImageLoader.getInstance().loadImage(imgUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A failed or cancelled download falls back to a plain-text notification.
                forwardBigPictureNotification(ctx, jsonMsg, title, strMessage, smallIcon, loadedImage, receiptTime, ext);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                try {
                    // encryptData is null on this fallback, so the ENCRYPT extra is null, and
                    // strMessage becomes the message if aps.alert cannot be read.
                    defaultNotification(ctx, jsonMsg, strMessage, receiptTime, ext, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // A cancelled load takes the same fallback, with no FailReason.
                onLoadingFailed(imageUri, view, null);
            }
        });
    }

    /**
     * Purpose : UPNS 푸시 노티피케이션 표시
     * @param context
     * @param jsonMsg
     * @param receiptTime
     * @param encryptData
     * @throws Exception
     */
    public static void showNotification(final Context context, final JSONObject jsonMsg,
                                        final String receiptTime, final String encryptData) throws Exception {

        // Read only to require the key: a missing SEQNO throws JSONException out of this method
        // before any notification work.
        jsonMsg.getString("SEQNO");
        String strExt = "";
        if (jsonMsg.has("EXT")) {
            strExt = jsonMsg.getString("EXT");
        }
        // A URL-like EXT is not parsed here. It goes to HttpGetStringThread with the handler, and
        // the notification is built only when the handler receives a message.
        if (strExt.startsWith("http")) {
            // new Handler() binds to the calling thread's Looper, so this branch needs a thread
            // with a Looper, and handleMessage runs back on that thread.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(final Message msg) {
                    // Only messages with what 0 are handled; obj is taken as the String result and
                    // may be null.
                    if (msg.what == 0) {
                        String originResult = (String) msg.obj;
                        if (originResult != null) {
                            originResult = originResult.replaceAll("\\\\", "/");
                            try {
                                // TYPE R payloads fill placeholders: a VAR of A|B maps %VAR1% to A
                                // and %VAR2% to B, so Hi %VAR1% becomes Hi A. A missing VAR throws
                                // JSONException, which is printed, and the text is forwarded
                                // without substitution.
                                if (jsonMsg.has("TYPE") && jsonMsg.getString("TYPE").equals("R")) {
                                    String strVar = jsonMsg.getString("VAR");
                                    HashMap<String, String> params = new HashMap<String, String>();
                                    // 파라미터 변수를 바꿔치기한다
                                    if (strVar != null) {
                                        // The pipe is escaped because split takes a regex;
                                        // trailing empty fields are dropped, so A|B| yields two
                                        // values.
                                        String[] arryVar = strVar.split("\\|");
                                        for (int i = 0; i < arryVar.length; i++) {
                                            params.put("%VAR" + (i + 1) + "%", arryVar[i]);
                                        }

                                        Set<String> keys = params.keySet();
                                        Iterator<String> iterKey = keys.iterator();
                                        while (iterKey.hasNext()) {
                                            String strKey = iterKey.next();
                                            String strValue = params.get(strKey);
                                            originResult = originResult.replace(strKey, strValue);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs for a null result too; createNotification then treats EXT as empty
                        // and posts the text form.
                        forwardNotification(context, jsonMsg, receiptTime, encryptData, originResult);
                    }
                }
            };
            new HttpGetStringThread(handler, strExt).start();
        } else {
            // An EXT that is empty or does not start with http goes straight to notification
            // building on the calling thread.
            createNotification(context, jsonMsg, receiptTime, encryptData, strExt);
        }
    }
}
