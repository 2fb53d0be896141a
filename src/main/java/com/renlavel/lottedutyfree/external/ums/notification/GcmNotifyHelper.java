/*
 * Builds system notifications from push payloads under the tag gcm. showNotification requires the
 * aps and mps objects and takes mps.ext; when it starts with http, its text is fetched through
 * HttpGetStringThread and a Handler that may fill %VARn% placeholders, and the result goes to
 * createNotification. There ext is read as a JSON object: a valid imgUrl leads to
 * showImageNotification, which loads the picture with Universal Image Loader for a big-picture
 * notification, otherwise defaultNotification posts a big-text one. Both builders read title and
 * message from aps.alert, use the seqno as id (0 when missing or not numeric), and share the
 * static channel id and name, reset to the package name and notification label on each post.
 * showIconNotification instead scales a loaded picture into defaultNotification's large icon.
 */
package com.renlavel.lottedutyfree.external.ums.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import app.res.MoreResourceIds;
import app.res.ResourceIds3;

import java.util.HashMap;

import util.AppPrefs;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

public class GcmNotifyHelper {
    /**
     * Channel id for both builders: "" until the first post, then the package name, reassigned on
     * every post.
     */
    public static String NOTIFICATION_CHANNEL_ID = "";
    /**
     * User-visible channel name, set to the notificationLabel string on every post.
     */
    public static CharSequence name = "";

    @SuppressWarnings("WeakerAccess")
    private static void createNotification(Context context, JSONObject jsonMsg, String psid, String encryptData, String ext) {
        JSONObject imageJson;
        try {
            if (ext != null && !ext.isEmpty()) {
                imageJson = new JSONObject(ext);
            } else {
                imageJson = null;
            }

            String imgUrl = "";
            if (imageJson != null) {
                imgUrl = imageJson.optString("imgUrl");
            } else {
                imageJson = new JSONObject();
            }

            // The "null" check also rules out an imgUrl given as JSON null, which optString
            // renders as that text.
            if (!TextUtils.isEmpty(imgUrl) && !"null".equals(imgUrl) && StringUtils.isValidUrl(imgUrl)) {
                showImageNotification(context, jsonMsg, imageJson.toString(), imgUrl, psid, ext);
            } else {
                defaultNotification(context, jsonMsg, imageJson.toString(), psid, ext, encryptData, null);

            }
        } catch (JSONException e) {
            defaultNotification(context, jsonMsg, "", psid, ext, encryptData, null);
            e.printStackTrace();
        }
    }

    /**
     * Never throws on payload problems: a missing aps or alert leaves title and message empty, and
     * a missing or non-numeric seqno leaves id 0. The large icon is loadedImage when given, else
     * the notificationLargeIcon resource.
     */
    @SuppressWarnings("WeakerAccess")
    private static void defaultNotification(Context context, JSONObject jsonMsg, String strMessage, String psid, String ext, String encryptData, Bitmap loadedImage) {
        JSONObject apsObject;
        String push_title = "";
        String push_msg = "";

        try {
            apsObject = jsonMsg.getJSONObject(Define.KEY_APS);
            push_msg = apsObject.getString(Define.KEY_ALERT);

            // Example: alert "{"title":"T","body":"B"}" gives title T and message B; a plain alert
            // "Hello" fails to parse, leaving title "" and message "Hello".
            try {
                // The alert may be a JSON string holding title and body
                JSONObject alert = new JSONObject(push_msg);
                push_title = alert.optString(Define.KEY_TITLE);
                push_msg = alert.optString(Define.KEY_BODY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int notifyId = 0;
        try {
            notifyId = Integer.parseInt(jsonMsg.getJSONObject(Define.KEY_MPS).getString(Define.KEY_SEQNO));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(push_msg)) {
            push_msg = "";
        }

        int smallIcon = MoreResourceIds.notificationIcon;
        Bitmap iconImg;
        iconImg = BitmapFactory.decodeResource(context.getResources(), MoreResourceIds.notificationLargeIcon);

        if (loadedImage != null) {
            iconImg = loadedImage;
        }

        // Foreground state is taken when the notification is posted, not when it is tapped.
        boolean foreground = AppPrefs.isAppForeground(context);

        Intent fcmIntent = new Intent(context, MainViewPagerActivity.class);

        fcmIntent.setAction(context.getPackageName() + ".ACTION_NOTIFICATION_HANDLE");
        // Extra names differ from the fcm path: PS_ID and MESSAGE instead of PSID and BODY, plus
        // PUSH_STATUS.
        fcmIntent.putExtra("JSON", jsonMsg.toString());
        fcmIntent.putExtra("PS_ID", psid);
        fcmIntent.putExtra("TITLE", push_title);
        fcmIntent.putExtra("MESSAGE", push_msg);
        fcmIntent.putExtra("EXT", ext);
        fcmIntent.putExtra("ENCRYPT", encryptData);
        fcmIntent.putExtra("PUSH_TYPE", "GCM");
        fcmIntent.putExtra("PUSH_STATUS", foreground ? "ACTIVE" : "BACKGROUND");
        // CLEAR_TOP finishes activities above an existing MainViewPagerActivity so the tap lands
        // on that instance.
        fcmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The notification id is the request code, so with FLAG_CANCEL_CURRENT each post cancels
        // only the prior PendingIntent with the same id and creates one with the new extras.
        PendingIntent pIntent = PendingIntent.getActivity(context, notifyId, fcmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //Ringtone to play when ring notify received
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Big text style shows the whole message when the notification is expanded
        androidx.core.app.NotificationCompat.BigTextStyle bigStyle = new androidx.core.app.NotificationCompat.BigTextStyle();
        // The expanded view shows the full message; collapsed, the content text shows it on one
        // line.
        bigStyle.bigText(push_msg);

        // The constructor gets the channel id as it was before the assignment below, "" on the
        // first post; on Android O and later setChannelId sets the right one. The priority only
        // applies below O, where channels do not exist.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context.getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                        .setAutoCancel(true)
                        .setContentIntent(pIntent)
                        .setSmallIcon(smallIcon)
                        .setLargeIcon(iconImg)
                        .setContentTitle(push_title)
                        .setContentText(push_msg)
                        .setStyle(bigStyle)
                        .setTicker(push_title)
                        .setSound(defaultSoundUri)
                        .setCategory(Notification.CATEGORY_PROMO)
                        .setPriority(Notification.PRIORITY_HIGH);

        // Assigned after the builder and before the channel is created, so the channel and
        // setChannelId both use the package name.
        NOTIFICATION_CHANNEL_ID = context.getPackageName();
        name = context.getString(ResourceIds3.notificationLabel);

        // Once a channel exists, re-creating it does not change its lights or vibration; only name
        // and description are updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String Description = "";// The user-visible description of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            nm.createNotificationChannel(mChannel);

        }
        // The gcm tag keeps these entries apart from fcm ones with the same id; a repeat seqno
        // replaces the gcm entry, plain or big-picture.
        nm.notify("gcm", notifyId, mBuilder.build());
    }


    /**
     * Same title, message, id and intent as defaultNotification, minus the ENCRYPT extra, with the
     * loaded bitmap shown as a big picture instead of a large icon. The builder gets no channel in
     * its constructor; setChannelId below assigns it on Android O and later.
     */
    @SuppressWarnings("WeakerAccess")
    private static void notificationWithBigPicture(Context context, JSONObject jsonMsg, String strMessage,
                                                  int smallIcon, Bitmap loadedImage, String psid, String ext) {

        // strMessage is the imgUrl object text that createNotification passed through
        // showImageNotification.
        Logger.debug("ABC", "notificationWithBigPicture : " + strMessage);

        JSONObject apsObject;
        String push_title = "";
        String push_msg = "";

        try {
            apsObject = jsonMsg.getJSONObject(Define.KEY_APS);
            push_msg = apsObject.getString(Define.KEY_ALERT);

            try {
                // The alert may be a JSON string holding title and body
                JSONObject alert = new JSONObject(push_msg);
                push_title = alert.optString(Define.KEY_TITLE);
                push_msg = alert.optString(Define.KEY_BODY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int notifyId = 0;
        try {
            notifyId = Integer.parseInt(jsonMsg.getJSONObject(Define.KEY_MPS).getString(Define.KEY_SEQNO));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(push_msg)) {
            push_msg = "";
        }

        boolean foreground = AppPrefs.isAppForeground(context);
        Intent fcmIntent = new Intent(context, MainViewPagerActivity.class);

        fcmIntent.setAction(context.getPackageName() + ".ACTION_NOTIFICATION_HANDLE");
        fcmIntent.putExtra("JSON", jsonMsg.toString());
        fcmIntent.putExtra("PS_ID", psid);
        fcmIntent.putExtra("TITLE", push_title);
        fcmIntent.putExtra("MESSAGE", push_msg);
        fcmIntent.putExtra("EXT", ext);
        fcmIntent.putExtra("PUSH_TYPE", "GCM");
        fcmIntent.putExtra("PUSH_STATUS", foreground ? "ACTIVE" : "BACKGROUND");
        fcmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Set before the channel block below, so even the first image post uses the package name
        // as channel.
        NOTIFICATION_CHANNEL_ID = context.getPackageName();
        name = context.getString(ResourceIds3.notificationLabel);

        // Same request code and flags as defaultNotification, so each post replaces the
        // PendingIntent of any earlier post with the same seqno.
        PendingIntent pIntent = PendingIntent.getActivity(context, notifyId, fcmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIcon)
                .setTicker(push_title)
                .setContentTitle(push_title)
                .setContentText(push_msg)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.setBigContentTitle(push_title);
        style.setSummaryText(push_msg);
        // The bitmap is used at its loaded size; only showIconNotification scales.
        style.bigPicture(loadedImage);

        builder.setStyle(style);
        builder.setContentIntent(pIntent);
        builder.setDefaults(android.app.Notification.DEFAULT_VIBRATE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(defaultSoundUri);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String Description = "";// The user-visible description of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100});
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            nm.createNotificationChannel(mChannel);

        }

        nm.notify("gcm", notifyId, builder.build());
    }

    /**
     * Loads imageUrl, scales the result and hands it to defaultNotification as large icon; a
     * failed load posts the same notification with the default icon.
     */
    private static void showIconNotification(final Context context, final JSONObject jsonMsg, final String strMessage,
                                             final String psid, final String ext, final String encryptData, String imageUrl) {
        if (!imageUrl.startsWith("http://")) {
            imageUrl = imageUrl.replaceAll("http:/", "http://");
        }

        // Initialises the shared loader only when it has not been initialised, keeping any earlier
        // configuration.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
            ImageLoaderConfiguration options = builder.build();
            ImageLoader.getInstance().init(options);
        }

        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                defaultNotification(context, jsonMsg, strMessage, psid, ext, encryptData, null);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {

                System.out.println("loadedImage.getWidth(): " + loadedImage.getWidth());
                System.out.println("loadedImage.getHeight(): " + loadedImage.getHeight());

                // Scales to exactly 192x192 without filtering or keeping the aspect ratio, so a
                // 400x200 picture is stretched.
                final Bitmap rszImgBuffer = Bitmap.createScaledBitmap(loadedImage, 192, 192, false);

                loadedImage.recycle();
                defaultNotification(context, jsonMsg, strMessage, psid, ext, encryptData, rszImgBuffer);
            }
        });
    }

    /**
     * Rewrites backslashed https URLs, then loads the picture; success posts
     * notificationWithBigPicture, failure posts defaultNotification with an empty encryptData and
     * the default icon. The callbacks run after this method returns.
     */
    private static void showImageNotification(final Context ctx, final JSONObject jsonMsg, final String strMessage, final String imageUrl, final String psid, final String ext) {
        final int smallIcon = MoreResourceIds.notificationIcon;
        final String strTicker = ctx.getString(ResourceIds3.notificationLabel);


        final String imgUrl = imageUrl.contains("https") ? imageUrl.replaceAll("\\\\", "/") : imageUrl;

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(ctx);
        ImageLoaderConfiguration options = builder.build();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(options);

        ImageLoader.getInstance().loadImage(imgUrl, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                notificationWithBigPicture(ctx, jsonMsg, strMessage, smallIcon, loadedImage, psid, ext);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Falls back to a notification without the image
                defaultNotification(ctx, jsonMsg, strMessage, psid, ext, "", null);
            }
        });

    }

    /**
     * Throws if aps or mps is missing. Unlike the fcm path it needs no seqno here, stores nothing
     * and leaves the payload unchanged.
     */
    public static void showNotification(Context context, JSONObject jsonMsg, String psid, String encryptData) throws Exception {
        JSONObject apsObject = jsonMsg.getJSONObject(Define.KEY_APS);
        JSONObject mpsObject = jsonMsg.getJSONObject(Define.KEY_MPS);

        String extData = "";

        if (mpsObject.has("ext")) {
            extData = mpsObject.getString("ext");
            System.out.println("extData: " + extData);
        }

        // Covers http and https. new Handler() binds to the calling thread's Looper, so this
        // branch needs a thread with one, and handleMessage runs there.
        if (extData.startsWith("http")) {
            // The ext content is loaded from the URL and delivered to this handler
            Handler handler = new Handler() {
                public void handleMessage(Message msg) {
                    // Only what == 0 is acted on; any other value posts nothing. A null result
                    // still reaches createNotification, which then posts a plain notification with
                    // ext null.
                    if (msg.what == 0) {
                        String result = (String) msg.obj;
                        if (result != null) {
                            // The regex matches one backslash, so "a\b" becomes "a/b".
                            result = result.replaceAll("\\\\", "/");

                            try {
                                // Replaces %VARn% placeholders with the '|'-separated values of VAR
                                if (jsonMsg.has("TYPE") && jsonMsg.getString("TYPE").equals("R")) {
                                    String strVar = jsonMsg.getString("VAR");
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    if (strVar != null) {
                                        String[] strSplit = strVar.split("\\|");
                                        for (int idx = 0; idx < strSplit.length; ++idx) {
                                            map.put("%VAR" + (idx + 1) + "%", strSplit[idx]);
                                        }
                                    }
                                    // String.replace works literally, so values may contain $ or \
                                    // without escaping.
                                    for (String key : map.keySet()) {
                                        result = result.replace(key, map.get(key));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        createNotification(context, jsonMsg, psid, encryptData, result);
                    }
                }
            };
            HttpGetStringThread dataThread = new HttpGetStringThread(handler, extData);
            dataThread.start();
        } else {
            // A non-URL ext, including "" when mps has none, goes straight to createNotification.
            createNotification(context, jsonMsg, psid, encryptData, extData);
        }
    }
}
