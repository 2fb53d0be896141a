/*
 * Turns an incoming push payload into a system notification. showNotification requires the aps and
 * mps objects and an mps seqno, writes the alert title (and a non-empty body) into mps, stores the
 * message through DBUtils and passes mps.ext to createNotification. When ext starts with http, its
 * text is first fetched by HttpGetStringThread and handled in a Handler, which may fill %VARn%
 * placeholders. createNotification splits ext on '|' and posts either a plain notification or an
 * image one, whose picture ImageLoader loads asynchronously, falling back to the plain one on
 * failure. Every notification uses channel my_channel_01 and tag fcm with the seqno as id, so a
 * later push with the same seqno replaces the earlier entry.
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

import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.external.ums.db.DBUtils;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import app.res.MoreResourceIds;
import app.res.ResourceIds3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import imagelistener.SimpleImageLoadingListener;
import logging.ErrorLog;
import app.image2.FailReason;

public class FcmNotifyHelper {

    @SuppressWarnings("WeakerAccess")
    private static void createNotification(Context context, JSONObject jsonMsg, String psid, String encryptData, String ext) {
        // ext is a '|'-separated list: type, message, image URL
        ArrayList<String> pushInfoList = null;
        if (ext != null) {
            // split takes a regex, hence the escaped bar, and drops trailing empty fields, so
            // "0|Hi|" gives two entries and "|" gives none.
            String[] temp = ext.split("\\|");
            pushInfoList = new ArrayList<>(Arrays.asList(temp));
        }

        try {
            // Debug dump indented by two spaces; a JSONException here is only logged and does not
            // stop posting.
            ErrorLog.debug(jsonMsg.toString(2));
        } catch (JSONException e) {
            Logger.error(e.getMessage());
        }

        if (pushInfoList == null) {
            return;
        }
        Logger.debug("NotificationManager", "[NotificationManager] params size:: " + pushInfoList.size());
        // An ext made only of bars, such as "||", splits into an empty list and posts nothing.
        if (pushInfoList.size() > 0) {
            try {
                // Stores the raw ext under the top-level EXT key so the JSON extra handed to the
                // activity carries it; this key is separate from mps.ext.
                jsonMsg.remove("EXT");
                jsonMsg.put("EXT", ext);

                // Type "0" needs a second field: a bare "0" makes get(1) throw
                // IndexOutOfBoundsException, which the catch below only logs.
                if (pushInfoList.get(0).equals("0")) {
                    Logger.debug("NotificationManager", "[NotificationManager] defaultNotification: " + ext);

                    defaultNotification(context, jsonMsg, pushInfoList.get(1), psid, ext, encryptData);
                } else if (pushInfoList.size() > 2 && StringUtils.isValidUrl(pushInfoList.get(2))) {
                    Logger.debug("NotificationManager", "[NotificationManager] showImageNotification: " + ext);

                    showImageNotification(context, jsonMsg, pushInfoList.get(1), pushInfoList.get(2), psid, ext);
                } else {
                    Logger.debug("NotificationManager", "[NotificationManager] UNKNOUWN TYPE:: " + pushInfoList.get(0));

                    // Here the whole ext string, not one field, is passed as the message.
                    defaultNotification(context, jsonMsg, ext, psid, ext, encryptData);
                }

            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }

    /**
     * Title and text come from mps title and body. Requires mps to be present and its seqno
     * numeric; otherwise a NullPointerException, JSONException or NumberFormatException leaves
     * this method for the caller's catch. The seqno serves as both PendingIntent request code and
     * notification id.
     */
    @SuppressWarnings("WeakerAccess")
    private static void defaultNotification(Context context, JSONObject jsonMsg, String strMessage, String psid, String ext, String encryptData) throws Exception {
        String TAG_TITLE = "title";
        String TAG_BODY = "body";
        String TAG_SEQNO = "seqno";

        JSONObject mpsObject = jsonMsg.optJSONObject(Define.KEY_MPS);

        String strPushTitle = mpsObject.optString(TAG_TITLE);
        int smallIcon = MoreResourceIds.notificationIcon;
        String strTicker = context.getString(ResourceIds3.notificationLabel);
        int notifyId = Integer.parseInt(mpsObject.getString(TAG_SEQNO));

        if (TextUtils.isEmpty(strPushTitle)) {
            // An empty title gets no special handling.
        }

        // Tapping opens MainViewPagerActivity with the full payload (including the EXT key written
        // by createNotification), psid, mps title and body, ext, encryptData and PUSH_TYPE FCM as
        // extras.
        Intent intent = new Intent(context, MainViewPagerActivity.class);
        intent.putExtra("JSON", jsonMsg.toString());
        intent.putExtra("PSID", psid);
        intent.putExtra("TITLE", mpsObject.optString(TAG_TITLE));
        intent.putExtra("BODY", mpsObject.optString(TAG_BODY));
        intent.putExtra("EXT", ext);
        intent.putExtra("ENCRYPT", encryptData);
        intent.putExtra("PUSH_TYPE", "FCM");
        intent.addFlags(0x40000000);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. The channel is re-created on every post; for an
        // existing id Android keeps the user's settings and only updates name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_channel_01";// The id of the channel.
            CharSequence name = context.getPackageName();// The user-visible name of the channel.
            String Description = context.getPackageName();// The user-visible description of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            nm.createNotificationChannel(mChannel);
        }

        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent with the same request code but swaps
        // in this intent's extras, so tapping delivers the newest payload for that seqno.
        PendingIntent pIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // This channel id must match CHANNEL_ID above, or on Android O and later the notification
        // is not shown.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context.getApplicationContext(), "my_channel_01")
                        .setAutoCancel(true)
                        .setContentIntent(pIntent)
                        .setSmallIcon(smallIcon)
                        .setContentTitle(mpsObject.optString(TAG_TITLE))
                        .setContentText(mpsObject.optString(TAG_BODY))
                        .setTicker(strTicker)
                        .setSound(defaultSoundUri);

        // A later notify with the same tag and seqno replaces this entry, including one posted by
        // notificationWithBigPicture.
        nm.notify("fcm", notifyId, mBuilder.build());
    }

    /**
     * A missing or non-numeric seqno falls back to id 0 and request code 0. The title and text,
     * like the intent extras, come from mps.
     */
    @SuppressWarnings("WeakerAccess")
    private static void notificationWithBigPicture(Context context, JSONObject jsonMsg, String alertTitle, String strMessage, int smallIcon, Bitmap loadedImage, String psid, String ext) {
        // Same extras as defaultNotification except that no ENCRYPT extra is added.
        Intent intent = new Intent(context, MainViewPagerActivity.class);
        intent.putExtra("JSON", jsonMsg.toString());
        intent.putExtra("PSID", psid);
        // mps is present here because showNotification already required it through getJSONObject.
        intent.putExtra("TITLE", jsonMsg.optJSONObject(Define.KEY_MPS).optString("title"));
        intent.putExtra("BODY", jsonMsg.optJSONObject(Define.KEY_MPS).optString("body"));
        intent.putExtra("EXT", ext);
        intent.putExtra("PUSH_TYPE", "FCM");
        intent.addFlags(0x40000000);

        int notifyId;
        try {
            notifyId = Integer.parseInt(jsonMsg.optJSONObject(Define.KEY_MPS).optString("seqno"));
        } catch (NumberFormatException ex) {
            notifyId = 0;
            ex.printStackTrace();
        }

        // Same request code, intent target and flags as defaultNotification, so plain and image
        // posts for one seqno update a single PendingIntent.
        PendingIntent pIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_channel_01";// The id of the channel.
            CharSequence name = context.getPackageName();// The user-visible name of the channel.
            String Description = context.getPackageName();// The user-visible description of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            nm.createNotificationChannel(mChannel);
        }

        // The ticker is alertTitle, which showImageNotification fills with the app's notification
        // label, not a payload value.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel_01")
                .setSmallIcon(smallIcon)
                .setTicker(alertTitle)
                .setContentTitle(jsonMsg.optJSONObject(Define.KEY_MPS).optString("title"))
                .setContentText(jsonMsg.optJSONObject(Define.KEY_MPS).optString("body"))
                .setAutoCancel(true);

        // Expanded, the notification shows loadedImage with the mps title as heading and the mps
        // body as summary.
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.setBigContentTitle(jsonMsg.optJSONObject(Define.KEY_MPS).optString("title"));
        style.setSummaryText(jsonMsg.optJSONObject(Define.KEY_MPS).optString("body"));
        style.bigPicture(loadedImage);
        builder.setStyle(style);

        builder.setContentIntent(pIntent);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        nm.notify("fcm", notifyId, builder.build());
    }

    /**
     * Posts from the loader's callbacks: a loaded bitmap gives notificationWithBigPicture, a
     * failure gives defaultNotification with an empty encryptData, so ENCRYPT is empty then. Icon
     * and ticker are resolved first because the anonymous listener can capture only final locals.
     */
    private static void showImageNotification(final Context ctx, final JSONObject jsonMsg, final String strMessage, String imageUrl, final String psid, final String ext) {

        final int smallIcon = MoreResourceIds.notificationIcon;
        final String strTicker = ctx.getString(ResourceIds3.notificationLabel);

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(ctx);
        ImageLoaderConfiguration options = builder.build();

        ImageLoader.getInstance().init(options);

        // loadImage returns at once and the listener runs later, so exceptions in the callbacks
        // never reach createNotification's catch.
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                notificationWithBigPicture(ctx, jsonMsg, strTicker, strMessage, smallIcon, loadedImage, psid, ext);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Falls back to a notification without the image
                try {
                    defaultNotification(ctx, jsonMsg, strMessage, psid, ext, "");
                } catch (Exception e) {
                    // ignored
                }
            }
        });
    }

    /**
     * Throws when aps, mps or mps.seqno is missing, before anything is stored or shown. Changes
     * the caller's payload in place, since mpsObject is the object held inside jsonMsg, and that
     * updated payload later travels as the JSON extra.
     */
    public static void showNotification(Context context, JSONObject jsonMsg, String psid, String encryptData) throws Exception {
        String extData = "";

        JSONObject mpsObject = jsonMsg.getJSONObject(Define.KEY_MPS);
        JSONObject apsObject = jsonMsg.getJSONObject(Define.KEY_APS);

        ErrorLog.print(mpsObject.toString(2));
        ErrorLog.print(apsObject.toString(2));

        String pushTitle;
        String pushBody;
        try {
            // First form: alert is an object with title and body fields.
            JSONObject alert = apsObject.getJSONObject(Define.KEY_ALERT);
            pushTitle = alert.optString(Define.KEY_TITLE);
            pushBody = alert.optString(Define.KEY_BODY);
        } catch (JSONException e) {
            // The alert may also come as a JSON string
            pushTitle = apsObject.optString(Define.KEY_ALERT);
            try {
                JSONObject alert = new JSONObject(pushTitle);
                pushTitle = alert.optString(Define.KEY_TITLE);
                pushBody = alert.optString(Define.KEY_BODY);
            } catch (JSONException ex) {
                pushBody = "";
            }
        }
        // The title is always overwritten, even with "", while an empty body leaves any body
        // already in mps untouched.
        mpsObject.put(Define.KEY_TITLE, pushTitle);
        if (!TextUtils.isEmpty(pushBody)) {
            mpsObject.put(Define.KEY_BODY, pushBody);
        }

        // Read now so the handler can store under it; a missing seqno throws here.
        String SEQNO = mpsObject.getString(Define.KEY_SEQNO);

        // Without mps.ext, extData stays "", which skips the fetch and reaches createNotification
        // as [""], giving a plain notification.
        if (mpsObject.has("ext")) {
            extData = mpsObject.getString("ext");
        }

        // Covers http and https. new Handler() binds to the calling thread's Looper, so this
        // branch needs a thread that has one, and handleMessage runs there.
        if (extData.startsWith("http")) {
            // The ext content is loaded from the URL and delivered to this handler
            Handler handler = new Handler() {
                public void handleMessage(Message msg) {
                    // Only what == 0 is acted on; any other value leaves the push neither stored
                    // nor shown. A null result skips rewriting but is still stored, and
                    // createNotification then posts nothing.
                    if (msg.what == 0) {
                        String result = (String) msg.obj;
                        if (result != null) {
                            // The regex matches one backslash, so "a\b" becomes "a/b".
                            result = result.replaceAll("\\\\", "/");

                            try {
                                // Replaces %VARn% placeholders with the '|'-separated values of VAR
                                if (mpsObject.has("TYPE") && mpsObject.getString("TYPE").equals("R")) {
                                    String strVar = mpsObject.getString("VAR");
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    if (strVar != null) {
                                        String[] strSplit = strVar.split("\\|");
                                        for (int idx = 0; idx < strSplit.length; ++idx) {
                                            map.put("%VAR" + (idx + 1) + "%", strSplit[idx]);
                                        }
                                    }
                                    for (String key : map.keySet()) {
                                        result = result.replace(key, map.get(key));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Stores before posting, so the record exists even when createNotification
                        // posts nothing.
                        DBUtils.getDbOpenHelper(context).insertPushMSG(SEQNO, mpsObject.toString(), result, encryptData);
                        createNotification(context, jsonMsg, psid, encryptData, result);
                    }
                }
            };
            HttpGetStringThread dataThread = new HttpGetStringThread(handler, extData);
            dataThread.start();
        } else {
            // A non-URL ext is stored and dispatched unchanged.
            DBUtils.getDbOpenHelper(context).insertPushMSG(SEQNO, mpsObject.toString(), extData, encryptData);
            createNotification(context, jsonMsg, psid, encryptData, extData);
        }
    }
}
