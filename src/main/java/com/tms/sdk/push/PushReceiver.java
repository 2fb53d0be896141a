/*
 * Turns incoming push broadcasts, from an MQTT connection or from FCM, into a saved message, an
 * app-level broadcast, a system notification and an optional toast or popup activity. onReceive
 * first copies fields from an MQTT JSON payload into the intent extras. handleReceivedPush then
 * checks the allowed-time window and, for image pushes, loads the picture before calling
 * processMessage. processMessage validates the message, stores it once and calls
 * dispatchPushMessage, which applies the notification and do-not-disturb settings before calling
 * showNotification and showPopup. The fields pushImageLoaded and pushImage are set by the
 * image-load callback and read later by showNotification and showImageNotification, so the image
 * must be stored before processMessage runs.
 */
package com.tms.sdk.push;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.tms.sdk.push.mqtt.RestartReceiver;

import app.push.PushManager;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.common.util.DateUtil;
import com.renlavel.lottedutyfree.common.util.Logger;
import lib.push.core.common.util.OsUtils;
import com.tms.sdk.common.util.Prefs;
import lib.push.core.common.util.SdkProperties;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.StringUtil;
import lib.push.core.db.MessageDb;
import app.bitmap.cache.BitmapCache;
import com.tms.sdk.bean.PushMsg;
import push.network.RequestManager;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Static, so the counter is shared by every instance in the process; it starts at 2 and is
     * read and advanced only through nextNotificationId.
     */
    private static int notificationId = 2;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * receiver; it is used only to schedule releaseWakeLockTask.
     */
    private final Handler handler = new Handler();
    /**
     * Set to true by a successful image load and to false by a load error, both before
     * processMessage runs; showNotification reads it to choose the big-picture or the text layout.
     */
    private boolean pushImageLoaded = false;
    private Bitmap pushImage;
    /**
     * Both fields are replaced each time dispatchPushMessage wakes the screen, so
     * releaseWakeLockTask releases whichever lock was stored last.
     */
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    /**
     * Checks isHeld first, so the task does nothing when the lock was never acquired (screen
     * already on) or was already released.
     */
    private final Runnable releaseWakeLockTask = new Runnable() {
        @Override
        public void run() {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    };

    /**
     * Creates the notification channel with the given id only when the system does not have it
     * yet, and returns that same id for the builder. Sound, vibration and badge are taken from the
     * current flags at creation time only; an existing channel is left as it is, so changing the
     * flags later does not reach it through this method.
     */
    @TargetApi(26)
    private String ensureNotificationChannel(Context context, NotificationManager notificationManager, String channel) {

        NotificationChannel mChannel = notificationManager.getNotificationChannel(channel);
        // Badge and group come from SDK properties, while vibration and sound come from the stored
        // DB keys; any value other than exactly "Y", including null, counts as off.
        boolean isShowBadge = "Y".equals(SdkProperties.getProperty(context, "noti_o_badge"));
        boolean isEnableVibe = "Y".equals(DataKeyUtil.getDBKey(context, "vibe_flag"));
        boolean isGroup = "Y".equals(SdkProperties.getProperty(context, "noti_group_flag"));
        boolean isPlaySound = "Y".equals(DataKeyUtil.getDBKey(context, "ring_flag"));
        Logger.debug("AppSetting isShowBadge " + SdkProperties.getProperty(context, "noti_o_badge") + " isPlaySound " + DataKeyUtil.getDBKey(context, "ring_flag") + " isEnableVibe " + DataKeyUtil.getDBKey(context, "vibe_flag") + " isGroup" + SdkProperties.getProperty(context, "noti_group_flag"));
        if (mChannel == null) {
            Logger.debug("notification initialized");
            CharSequence name = TMSUtil.getApplicationName(context);
            // High importance is what allows heads-up display on API 26 and later, matching the
            // PRIORITY_MAX that the builders set for older versions.
            mChannel = new NotificationChannel(channel, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setShowBadge(isShowBadge);
            mChannel.enableVibration(isEnableVibe);
            mChannel.setLightColor(1);

            mChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);

            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            if (isPlaySound) {
                Uri uri;
                try {
                    int notiSound = TMSUtil.getNotiSound(context);
                    if (notiSound > 0) {
                        uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + notiSound);
                        Logger.debug("notiSound " + notiSound + " uri " + uri.toString());
                    } else {
                        // Throwing here routes the no-custom-sound case into the same catch block
                        // that handles lookup failures, so both end with the default notification
                        // sound.
                        throw new Exception("default ringtone is set");
                    }
                } catch (Exception e) {
                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Logger.error(e.getMessage());
                }
                mChannel.setSound(uri, new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build());
                Logger.debug("setChannelSound ring with initialize notichannel");
            } else {
                // With the sound flag off, the channel is created silent; because channel settings
                // are fixed at creation, turning the flag on later will not add sound to this
                // channel.
                mChannel.setSound(null, null);
            }

            if (isEnableVibe) {
                // In a vibration pattern the first entry is a delay, so this waits 1000 ms and
                // then vibrates for 1000 ms.
                mChannel.setVibrationPattern(new long[]{1000, 1000});
            }

            notificationManager.createNotificationChannel(mChannel);
        } else {
            Logger.debug("notification is exist");
        }
        return channel;
    }

    /**
     * Returns the value that will be handed out next, not the id of the last posted notification:
     * after nextNotificationId returns 2, this returns 3.
     */
    public static int getNotificationId() {
        return notificationId;
    }

    /**
     * True only when OsUtils reports a supported OS and the notiImg extra is non-empty and
     * contains "http"; every other case, including a null bundle, ends in the catch block and
     * returns false.
     */
    private boolean isImagePush(Bundle extras) {
        try {
            if (!OsUtils.isSupportedOs()) {
                throw new Exception("wrong os version");
            }
            String imgUrl = extras.getString("notiImg");
            Logger.info("notiImg:" + imgUrl);
            // indexOf matches "http" anywhere in the string, so both http and https URLs pass, and
            // so does a URL with "http" only in its path.
            if (imgUrl != null && !"".equals(imgUrl) && imgUrl.indexOf("http") != -1) {
                return true;
            } else {
                throw new Exception("no image type");
            }
        } catch (Exception e) {
            Logger.error("isImagePush:" + e.getMessage());
            return false;
        }
    }

    /**
     * Reports whether a popup may be started now: true when this app's process is on top or, while
     * the popup-showing property is "Y", when the top package looks like a home screen, a lock
     * screen or one of a few listed packages.
     */
    @SuppressLint("DefaultLocale")
    private boolean isForegroundAllowed(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String topPackageName;
        // API 21 and later: the top app is found from the running process list instead of the
        // running task list.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            Field processStateField = null;
            try {
                // When the field cannot be found it stays null and the loop below falls back to
                // importance alone.
                processStateField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            ActivityManager.RunningAppProcessInfo currentInfo = null;
            ActivityManager.RunningAppProcessInfo foregroundInfo = null;
            List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
            // Keeps the first foreground process as a fallback and stops at the first foreground
            // process whose hidden state reads as 2.
            for (ActivityManager.RunningAppProcessInfo app : appList) {
                if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (foregroundInfo == null) {
                        foregroundInfo = app;
                    }
                    Integer state = null;
                    try {
                        if (processStateField != null) {
                            state = processStateField.getInt(app);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    // 2 is the hidden process state of the top activity
                    if (state != null && state == 2) {
                        currentInfo = app;
                        break;
                    }
                }
            }
            // Where the hidden state can't be read or none is 2, the first foreground process is the top one.
            if (currentInfo == null) {
                currentInfo = foregroundInfo;
            }
            // A process name is compared with package names below, so only a process named after
            // its package can match; with no foreground process the name is empty and the method
            // returns false.
            topPackageName = currentInfo != null ? currentInfo.processName : "";
        } else {
            // Before API 21 the first entry of getRunningTasks is taken as the top task; an empty
            // list would throw here, and showPopup catches that.
            ActivityManager.RunningTaskInfo foregroundTaskInfo = am.getRunningTasks(10).get(0);
            topPackageName = foregroundTaskInfo.topActivity.getPackageName();
        }
        Logger.error("TOP Activity : " + topPackageName);

        // 메시지 팝업이 보여지고 있는지 체크
        boolean isPopupShowing = "Y".equals(SdkProperties.getProperty(context, "push_popup_showing_flag"));
        boolean topActivityIsMp = false;
        // While the popup flag is set, launcher and locker packages (matched by substring,
        // ignoring case) and a fixed set of package names also count, besides this app itself.
        if (isPopupShowing) {
            if (topPackageName.toLowerCase().indexOf("launcher") != -1) {
                topActivityIsMp = true;
            } else if (topPackageName.toLowerCase().indexOf("locker") != -1) {
                topActivityIsMp = true;
            } else if (topPackageName.equals("com.google.android.googlequicksearchbox")) {
                topActivityIsMp = true;
            } else if (topPackageName.equals("com.cashslide")) {
                topActivityIsMp = true;
            } else if (topPackageName.equals("com.kakao.home")) {
                topActivityIsMp = true;
            } else if (topPackageName.equals(context.getPackageName())) {
                topActivityIsMp = true;
            }
        } else {
            // Without the popup flag, only this app being on top allows the popup.
            if (topPackageName.equals(context.getPackageName())) {
                topActivityIsMp = true;
            }
        }

        return topActivityIsMp;
    }

    /**
     * Builds the tap action as a broadcast PendingIntent whose request code is the notification
     * id, so each posted notification gets its own PendingIntent, and FLAG_UPDATE_CURRENT
     * refreshes the extras when an id is reused.
     */
    private PendingIntent createContentIntent(Context context, Bundle extras, int notificationId) {
        Intent i = null;
        // An empty action property falls back to the application name plus ".push.click".
        String receiverAction = SdkProperties.getProperty(context, "noti_receiver_action");
        if (TextUtils.isEmpty(receiverAction)) {
            receiverAction = TMSUtil.getApplicationName(context) + ".push.click";
        }
        String receiverClass = SdkProperties.getProperty(context, "noti_receiver_class");
        // An explicit target is used only when the class name property is set and the class loads;
        // otherwise the intent is implicit by action but limited to this app's package.
        if (receiverClass != null) {
            try {
                Class c = Class.forName(receiverClass);
                i = new Intent(context, c).putExtras(extras);
                i.setAction(receiverAction);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // FLAG_IMMUTABLE is added from API 23, where it exists; below that only
        // FLAG_UPDATE_CURRENT is used.
        return PendingIntent.getBroadcast(context, notificationId, i == null ? new Intent(receiverAction).setPackage(context.getPackageName()).putExtras(extras) : i,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
    }

    /**
     * Checks that the message is complete, stores it once, then dispatches it; it is called from
     * handleReceivedPush, either directly or from the image-load callback.
     */
    private synchronized void processMessage(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        PushManager.getInstance();
        PushMsg pushData = new PushMsg(extras);

        // An incomplete message is never stored or shown; when the MQTT flag is "Y" the original
        // extras are also forwarded to RestartReceiver with the MQTT.FORCE_START action.
        if (pushData.hasMissingFields()) {
            Logger.info("msgId or notiTitle or notiMsg or msgType is null");
            if ("Y".equals(TMSUtil.getMQTTFlag(context))) {
                Intent forceStartIntent = new Intent(context, RestartReceiver.class);
                forceStartIntent.setAction("MQTT.FORCE_START");
                context.sendBroadcast(forceStartIntent.putExtras(intent));
                return;
            }
            return;
        }

        Logger.info("" + pushData.toString());

        // The DB check only prevents a second insert; a repeated message still goes on to
        // dispatchPushMessage and produces another broadcast and notification.
        if (pushData.existsInDb(context)) {
            Logger.debug("pushmsg is exist");
        } else {
            pushData.saveToDb(context);
        }
        dispatchPushMessage(context, intent);
    }

    /**
     * Broadcasts the push to the app, then decides whether to show a notification and popup from
     * the notification flag, the do-not-disturb window and the alert flag; the broadcast is sent
     * even when nothing is shown.
     */
    private synchronized void dispatchPushMessage(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        Intent i = null;
        // Same target rules as createContentIntent, but read from the push_receiver properties,
        // with ".push.event" as the default action suffix.
        String receiverAction = SdkProperties.getProperty(context, "push_receiver_action");
        if (TextUtils.isEmpty(receiverAction)) {
            receiverAction = TMSUtil.getApplicationName(context) + ".push.event";
        }
        String receiverClass = SdkProperties.getProperty(context, "push_receiver_class");
        if (receiverClass != null) {
            try {
                Class c = Class.forName(receiverClass);
                i = new Intent(context, c).putExtras(extras);
                i.setAction(receiverAction);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (i == null) {
            i = new Intent(receiverAction).setPackage(context.getPackageName()).putExtras(extras);
        }
        if (i != null) {
            context.sendBroadcast(i);
        }

        Logger.info("NOTI FLAG : " + DataKeyUtil.getDBKey(context, "noti_flag"));
        // Only a non-empty value other than "Y" turns notifications off; an unset key counts as
        // on.
        if (!"Y".equals(DataKeyUtil.getDBKey(context, "noti_flag")) && !StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "noti_flag"))) {
            return;
        }

        // 방해금지모드 체크
        if (DataKeyUtil.getDBKey(context, "do_not_disturb_flag").equals("Y")) {
            boolean isDoNotDisturbTime = false;
            // xxxxyyyy
            // 01234567
            // begin: 0, 1, 2, 3
            // end: 4, 5, 6, 7
            String doNotDisturbTime = DataKeyUtil.getDBKey(context, "do_not_disturb_time");
            // The value holds four two-digit fields, begin hour, begin minute, end hour and end
            // minute, so "22000700" means 22:00 to 07:00; a null or short value throws, the catch
            // leaves isDoNotDisturbTime false, and the notification is shown.
            try {
                int begin_hour = Integer.parseInt(doNotDisturbTime.substring(0, 2));
                int begin_minute = Integer.parseInt(doNotDisturbTime.substring(2, 4));

                int end_hour = Integer.parseInt(doNotDisturbTime.substring(4, 6));
                int end_minute = Integer.parseInt(doNotDisturbTime.substring(6, 8));

                Date current = new Date();
                Calendar calendar = GregorianCalendar.getInstance();
                calendar.setTime(current);
                int current_hour = calendar.get(Calendar.HOUR_OF_DAY);
                int current_minute = calendar.get(Calendar.MINUTE);

                // Times are compared as minutes since midnight, and both ends of the range count
                // as inside it.
                int beginMinute = begin_hour * 60 + begin_minute;
                // the range runs past midnight
                if (begin_hour > end_hour) {
                    // Example "22000700": begin hour 22 is greater than end hour 7, so the end
                    // becomes 31:00, that is 1860 minutes, against a begin of 1320 minutes.
                    end_hour += 24;
                }
                int endMimute = end_hour * 60 + end_minute;

                // For a range that crosses midnight, hours up to 12 are moved into the next day.
                // At 03:15 the time becomes 27:15, or 1635 minutes, which is inside 1320–1860; at
                // 13:00 the time stays 780 minutes and is outside.
                if (current_hour <= 12 && end_hour >= 24) {
                    current_hour += 24;
                }

                int currentMinute = current_hour * 60 + current_minute;

                if (currentMinute >= beginMinute && currentMinute <= endMimute) {
                    isDoNotDisturbTime = true;
                } else {
                    isDoNotDisturbTime = false;
                }

                Logger.info(
                        "doNotDisturbTime = " + doNotDisturbTime + " parsed->" + begin_hour + ":" + begin_minute + "~" + end_hour + ":" + end_minute
                                + " currentTime" + current_hour + ":" + current_minute);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }

            Logger.info(isDoNotDisturbTime == true ? "DoNotDisturbTime Y" : "DoNotDisturbTime N");

            // Inside the window nothing is shown and the popup is not opened; the broadcast above
            // was already sent.
            if (isDoNotDisturbTime == false) {
                // 스크린 온
                if ("Y".equals(SdkProperties.getProperty(context, "screen_wakeup_flag"))) {
                    // the WakeLock
                    powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    // The wake lock turns the screen on only when it is off; the delayed task
                    // releases it after 30000 ms, so the screen stays lit for at most that long
                    // through this lock.
                    wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                            | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:tag");
                    if (!powerManager.isScreenOn()) {
                        wakeLock.acquire();
                        handler.postDelayed(releaseWakeLockTask, 30000);
                    }
                }

                Logger.info("version code :" + android.os.Build.VERSION.SDK_INT);
                // The notification is posted before the popup, so the popup opens over an existing
                // notification.
                showNotification(context, extras);

                Logger.info("ALERT FLAG : " + DataKeyUtil.getDBKey(context, "alert_flag"));
                // As with noti_flag, an unset alert key counts as on; only a non-empty value other
                // than "Y" suppresses the popup.
                if ("Y".equals(DataKeyUtil.getDBKey(context, "alert_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "alert_flag"))) {
                    showPopup(context, extras);
                }
            }
        } else {
            // 스크린 온
            if ("Y".equals(SdkProperties.getProperty(context, "screen_wakeup_flag"))) {
                // the WakeLock
                powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                // Same screen wake-up as the do-not-disturb branch, used when do-not-disturb is
                // off.
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:tag");
                if (!powerManager.isScreenOn()) {
                    wakeLock.acquire();
                    handler.postDelayed(releaseWakeLockTask, 30000);
                }
            }

            Logger.info("version code :" + Build.VERSION.SDK_INT);
            showNotification(context, extras);

            Logger.info("ALERT FLAG : " + DataKeyUtil.getDBKey(context, "alert_flag"));
            if ("Y".equals(DataKeyUtil.getDBKey(context, "alert_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "alert_flag"))) {
                showPopup(context, extras);
            }
        }
    }

    /**
     * Entry point from onReceive for both sources: it drops the message outside the allowed time
     * window, and for image pushes it delays processMessage until the image request finishes.
     */
    private synchronized void handleReceivedPush(Context context, Intent intent) {

        String firstTime = TMSUtil.getFirstTime(context);
        String secondTime = TMSUtil.getSecondTime(context);

        boolean allowTime = true;
        Logger.info("Allowed Time Flag : " + TMSUtil.getAllowedTime(context));
        // The window applies only when the allowed-time setting is on and both bounds are
        // non-empty; otherwise every message passes.
        if (TMSUtil.getAllowedTime(context) && !StringUtil.isEmpty(firstTime) && !StringUtil.isEmpty(secondTime)) {
            allowTime = DateUtil.isWithinRange(firstTime, secondTime);
        }

        // A message outside the window is dropped here before processMessage, so it is neither
        // stored nor broadcast.
        if (allowTime) {
            if (isImagePush(intent.getExtras())) {
                try {

                    RequestQueue queue = RequestManager.getInstance().getQueue();
                    // Clearing the shared queue's cache before the request makes the image load
                    // from the network and not from an earlier cached response.
                    queue.getCache().clear();

                    ImageLoader imageLoader = new ImageLoader(queue, new BitmapCache());
                    String url = intent.getStringExtra("notiImg");
                    // Both callbacks use the context and intent captured from this call and enter
                    // processMessage again, which locks the receiver instance a second time.
                    imageLoader.get(url, new ImageLoader.ImageListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.error("onErrorResponse:" + error.getMessage());
                            pushImageLoaded = false;
                            // On a failed load the flag is set to false, so the message still goes
                            // out, as a text notification.
                            processMessage(context, intent);
                        }

                        @Override
                        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                            if (response == null) {
                                Logger.error("response is null");
                                return;
                            }
                            // Volley's ImageLoader can call onResponse first with a null bitmap
                            // while the request is still running; returning here waits for the
                            // later call that carries the bitmap, so the message is processed
                            // once.
                            if (response.getBitmap() == null) {
                                Logger.error("bitmap is null");
                                return;
                            }
                            // The image is stored in the fields before processMessage so that
                            // showNotification, reached through dispatchPushMessage, picks the
                            // big-picture layout.
                            pushImageLoaded = true;
                            pushImage = response.getBitmap();
                            Logger.info("imageWidth:" + pushImage.getWidth());
                            processMessage(context, intent);

                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while setting up the request falls back to processing the
                    // message without an image.
                    processMessage(context, intent);
                }
            } else {
                processMessage(context, intent);
            }
        }
    }

    /**
     * Chooses the layout from pushImageLoaded as the image-load callback left it on this instance.
     */
    private synchronized void showNotification(Context context, Bundle extras) {
        Logger.info("showNotification");
        Logger.info("Push Image State ->" + pushImageLoaded);
        if (pushImageLoaded) {
            showImageNotification(context, extras);
        } else {
            showTextNotification(context, extras);
        }
    }

    /**
     * Posts a big-picture notification using pushImage with the framework builder; its channel,
     * badge, sound, icon, vibration and posting rules match showTextNotification, except for the
     * lights color and the optional replacement body text.
     */
    @SuppressLint("NewApi")
    private synchronized void showImageNotification(Context context, Bundle extras) {
        Logger.info("showNotificationImageStyle");

        PushMsg pushData = new PushMsg(extras);
        int id = nextNotificationId();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // When a big-notification body text is configured it replaces the message body in the
        // content text, while the ticker and summary keep the original message.
        String message = StringUtil.isEmpty(TMSUtil.getBigNotiContextMsg(context)) ? pushData.notiMsg : TMSUtil.getBigNotiContextMsg(context);
        String channel = DataKeyUtil.getDBKey(context, "noti_channel_id");
        if (StringUtil.isEmpty(channel)) {
            // With no stored channel id, the channel "0" is used.
            channel = "0";
        }
        Notification.Builder builder;
        // Channels are used only when both the device and the app's target version are above API
        // 25; the channel builder constructor exists only from API 26.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 && TMSUtil.getTargetVersion(context) > Build.VERSION_CODES.N_MR1) {
            channel = ensureNotificationChannel(context, nm, channel);
            builder = new Notification.Builder(context, channel);
            builder.setNumber(0);
        } else {
            builder = new Notification.Builder(context);
            // Without channels, the badge number is the message count from MessageDb; with
            // channels it is set to 0.
            builder.setNumber(MessageDb.getInstance(context).getCount());
        }
        // The tap intent's request code is the same id as the notification, so each notification
        // keeps its own tap extras.
        builder.setContentIntent(createContentIntent(context, extras, id));
        builder.setAutoCancel(true);
        builder.setContentText(message);
        String title = pushData.notiTitle;
        builder.setContentTitle(title);
        builder.setTicker(pushData.notiMsg);

        builder.setLights(0xFF00FF00, 1000, 2000);

        builder.setPriority(Notification.PRIORITY_MAX); // 항상 헤드업
        AudioManager audioManger = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManger.getRingerMode();
        boolean ringFlag = false;
        // Sound is added only in normal ringer mode, so silent and vibrate modes stay quiet; the
        // ring flag set to "Y" or unset enables it. On API 26 and later the channel's sound
        // applies instead of this one.
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            // 사용자가 직접 알림음 선택적용한 앱인지를 파악
            ringFlag = "Y".equals(DataKeyUtil.getDBKey(context, "ring_flag"));
            if (ringFlag || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "ring_flag"))) {
                try {
                    int notiSound = TMSUtil.getNotiSound(context);
                    Logger.debug("notiSound : " + notiSound);
                    if (notiSound > 0) {
                        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + notiSound));
                    } else {
                        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            } else {
                Logger.debug("ring flag N");
            }
        }

        int smallIcon = 0;
        int largeIcon = 0;
        // From API 21 the small and large icons come from separate resources and the accent color
        // is applied; an unparsable color string falls back to white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = TMSUtil.getIconId(context);
            largeIcon = (TMSUtil.getLargeIconId(context));
            try {
                builder.setColor(Color.parseColor(TMSUtil.getNotiBackColor(context)));
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                builder.setColor(Color.WHITE);
            }
        } else {
            // Before API 21 the large icon resource is used as the small icon and no large icon is
            // set.
            smallIcon = TMSUtil.getLargeIconId(context);
        }
        Logger.info("small icon :" + smallIcon);
        // An id of 0 or less leaves the icon unset.
        if (smallIcon > 0) {
            builder.setSmallIcon(smallIcon);
        }

        Logger.info("large icon :" + largeIcon);
        if (largeIcon > 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        }

        // Vibration defaults to on: only a non-empty value other than "Y" turns it off.
        boolean useVibe = "Y".equals(DataKeyUtil.getDBKey(context, "vibe_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "vibe_flag"));

        if (useVibe) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }

        if (pushImage == null) {
            Logger.error("mPushImage is null");
        }
        // The summary line shows the original message even when the content text was replaced
        // above.
        builder.setStyle(new Notification.BigPictureStyle(builder).bigPicture(pushImage).setBigContentTitle(title).setSummaryText(pushData.notiMsg));

        // 최종 알람 보이기 처리
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 each notification gets its own id, so successive pushes stack.
            nm.notify(id, builder.build());
        }
        // Android 7.0 부터 그룹핑 기능 제공.
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && "Y".equals(SdkProperties.getProperty(context, "noti_group_flag"))) {
            builder.setGroup("com.tms.sdk.notification_type");
            nm.notify(id, builder.build());
        } else {
            // On older versions without grouping, a single fixed id is used, so each new push
            // replaces the previous notification.
            nm.notify(2438256, builder.build());
        }

    }

    /**
     * Posts a text notification through NotificationCompat with the same channel, badge, sound,
     * icon, vibration and posting rules as showImageNotification, plus an optional expanded-text
     * style.
     */
    @SuppressLint("InlinedApi")
    private synchronized void showTextNotification(Context context, Bundle extras) {
        Logger.info("showNotificationTextStyle");

        PushMsg pushData = new PushMsg(extras);
        int id = nextNotificationId();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String channel = DataKeyUtil.getDBKey(context, "noti_channel_id");
        if (StringUtil.isEmpty(channel)) {
            channel = "0";
        }

        NotificationCompat.Builder builder;
        // Same two conditions as in showImageNotification, checked in the other order; both must
        // hold for a channel to be used.
        if (TMSUtil.getTargetVersion(context) > Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            channel = ensureNotificationChannel(context, nm, channel);
            builder = new NotificationCompat.Builder(context, channel);
            builder.setNumber(0);
        } else {
            builder = new NotificationCompat.Builder(context);
            builder.setNumber(MessageDb.getInstance(context).getCount());
        }
        builder.setContentIntent(createContentIntent(context, extras, id));
        builder.setAutoCancel(true);
        String message = pushData.notiMsg;
        builder.setContentText(message);
        String title = pushData.notiTitle;
        builder.setContentTitle(title);
        builder.setTicker(message);

        // The lights color is the int 1, not the 0xFF00FF00 used for image notifications; from API
        // 26 channel settings decide the lights.
        builder.setLights(1, 1000, 2000);
        builder.setPriority(NotificationCompat.PRIORITY_MAX); // 항상 헤드업
        AudioManager audioManger = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManger.getRingerMode();
        boolean ringFlag = false;

        int smallIcon = 0;
        int largeIcon = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = TMSUtil.getIconId(context);
            largeIcon = (TMSUtil.getLargeIconId(context));
            try {
                builder.setColor(Color.parseColor(TMSUtil.getNotiBackColor(context)));
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                builder.setColor(Color.WHITE);
            }
        } else {
            smallIcon = TMSUtil.getLargeIconId(context);
        }

        // Same ringer-mode and ring-flag rules as in showImageNotification.
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            // 사용자가 직접 알림음 선택적용한 앱인지를 파악
            ringFlag = "Y".equals(DataKeyUtil.getDBKey(context, "ring_flag"));
            if (ringFlag || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "ring_flag"))) {
                try {
                    int notiSound = TMSUtil.getNotiSound(context);
                    Logger.debug("notiSound : " + notiSound);
                    if (notiSound > 0) {
                        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + notiSound));
                    } else {
                        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            } else {
                Logger.debug("ring flag N");
            }
        }

        Logger.info("small icon :" + smallIcon);
        if (smallIcon > 0) {
            builder.setSmallIcon(smallIcon);
        }

        Logger.info("large icon :" + largeIcon);
        if (largeIcon > 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        }

        boolean useVibe = "Y".equals(DataKeyUtil.getDBKey(context, "vibe_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "vibe_flag"));

        if (useVibe) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }


        Logger.info("BIG_TEXT MODE : " + SdkProperties.getProperty(context, "big_text_mode"));
        // The expanded style is used only when the big_text_mode property is exactly "Y";
        // otherwise the notification shows the collapsed text only.
        if ("Y".equals(SdkProperties.getProperty(context, "big_text_mode"))) {
            NotificationCompat.BigTextStyle bst = new NotificationCompat.BigTextStyle(builder);
            bst.setBigContentTitle(pushData.notiTitle);
            bst.bigText(pushData.notiMsg);

            builder.setStyle(bst);
        }


        // 최종 알람 보이기 처리
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same posting rules as the image notification: separate ids from API 26 or when
            // grouping on API 24–25, otherwise the shared fixed id.
            nm.notify(id, builder.build());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && "Y".equals(SdkProperties.getProperty(context, "noti_group_flag"))) {
            // Android 7.0 부터 그룹핑 기능 제공.
            builder.setGroup("com.tms.sdk.notification_type");
            nm.notify(id, builder.build());
        } else {
            nm.notify(2438256, builder.build());
        }
    }

    /**
     * Shows either a short toast or a popup activity for the message; any exception, for example
     * from a null data field, is caught, and nothing is shown.
     */
    private synchronized void showPopup(Context context, Bundle extras) {
        try {
            // Toast start
            PushMsg pushData = new PushMsg(extras);
            // A toast is chosen only when the notification-or-popup setting is true and the
            // message's data field is exactly "T".
            boolean isToast = TMSUtil.getNotiOrPopup(context) && pushData.data.equals("T");
            if (isToast) {

                Toast.makeText(context, pushData.notiMsg, Toast.LENGTH_SHORT).show();
                // Toast end
            } else {
                // Popup start
                String customPopupActivity = SdkProperties.getProperty(context, "push_popup_activity");
                // With no popup activity configured, no popup is shown at all.
                if (StringUtil.isEmpty(customPopupActivity)) {
                    return;
                }
                Class popupActivity = null;

                try {
                    popupActivity = Class.forName(customPopupActivity);
                } catch (ClassNotFoundException e) {
                    Logger.error(e.getMessage());
                    // A configured class that cannot be loaded falls back to PushPopupActivity and
                    // does not skip the popup.
                    popupActivity = PushPopupActivity.class;
                }
                Logger.info("pushPopupActivity :" + customPopupActivity);

                Intent intent = new Intent(context, popupActivity);
                // NEW_TASK is required because the start comes from a receiver context; NO_HISTORY
                // keeps the popup out of the back stack after the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

                intent.putExtras(extras);

                // When the popup-activity setting is on, the popup starts only if
                // isForegroundAllowed accepts the current top app; otherwise it always starts.
                if (TMSUtil.getPopupActivity(context)) {
                    if (isForegroundAllowed(context)) {
                        context.startActivity(intent);
                    }
                } else {
                    context.startActivity(intent);
                }
                // Popup end
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the current counter and advances it, taking one more step when the value drawn is 1,
     * so 1 is never returned: a counter at 1 yields 2 and leaves 3.
     */
    public int nextNotificationId() {
        int id = notificationId++;
        if (id == 1) {
            id = notificationId++;
        }
        return id;
    }

    /**
     * Synchronized on the receiver instance, like the processing methods, so each step for one
     * instance runs one call at a time.
     */
    @Override
    public synchronized void onReceive(Context context, Intent intent) {

        Logger.info("onReceive() -> " + intent.toString());
        new Prefs(context);

        try {

            String msg = intent.getStringExtra("org.mosquitto.android.mqtt.MSG");
            // For the MQTT action the payload is a JSON string in this extra; for FCM intents the
            // extra is normally absent, the constructor throws, the catch swallows it, and the
            // extras are used as delivered.
            JSONObject json = new JSONObject(msg);

            // Each key present in the JSON is copied into the intent as a string extra, so the
            // later steps read MQTT and FCM messages through the same extras.
            if (json.has("i")) {
                intent.putExtra("i", json.getString("i"));
            }
            if (json.has("notiTitle")) {
                intent.putExtra("notiTitle", json.getString("notiTitle"));
            }
            if (json.has("t")) {
                intent.putExtra("t", json.getString("t"));
            }
            if (json.has("notiMsg")) {
                intent.putExtra("notiMsg", json.getString("notiMsg"));
            }
            if (json.has("message")) {
                intent.putExtra("message", json.getString("message"));
            }
            if (json.has("sound")) {
                intent.putExtra("sound", json.getString("sound"));
            }
            if (json.has("notiImg")) {
                intent.putExtra("notiImg", json.getString("notiImg"));
            }

            if (json.has("d")) {
                intent.putExtra("d", json.getString("d"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any other action is ignored after the JSON step, so no message is processed or shown for
        // it.
        if (intent.getAction().equals("org.mosquitto.android.mqtt.MSGRECVD")) {
            Logger.info("onReceive:receive from private server");
            handleReceivedPush(context, intent);
        } else if (intent.getAction().equals("com.google.android.fcm.intent.RECEIVE")) {
            Logger.info("onReceive:receive from FCM");
            handleReceivedPush(context, intent);
        }
    }
}
