/*
 * Receives Firebase data messages for the push channel and turns each one into either a reconnect
 * cycle or an in-app broadcast. onMessage logs the message, reads the "message" data entry (an
 * empty one becomes the DOZ_DUMMY marker) and takes a sequence number from the collapse key or the
 * SEQNO entry; handlePayload then does the work on the main looper. Marker payloads wake the
 * screen, schedule two alarms to UpnsActionReceiver and reconnect through PushClient or
 * ConnectionRetry. Other payloads are checked against stored sequence numbers in AppPrefs,
 * optionally rewritten, and broadcast.
 */
package app.push;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;

import util.AppPrefs;
import app.common.ConnectionRetry;
import app.common.CryptoHelper;
import app.crypto.Md5Cipher;
import app.service.PushClient;
import app.service.PushService;
import app.util.DebugLog;
import com.renlavel.lottedutyfree.common.util.Logger;
import app.util.FeatureFlags;

import m.client.push.library.receiver.UpnsActionReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmMessageHandler
{
    
    static GcmMessageHandler instance;
    
    /**
     * Creates the handler on the first call and returns that same object on later calls.
     */
    public static GcmMessageHandler getInstance()
    {
        if (instance == null)
        {
            instance = new GcmMessageHandler();
        }
        return instance;
    }
    
    /**
     * Points the given intent at PushService in this app's own package, replacing any component it
     * already named, and starts it as a service.
     */
    public void restartService(Context context, Intent service)
    {
        Logger.error(" app is kill");
        service.setComponent(new ComponentName(context.getPackageName(), PushService.class.getName()));
        context.startService(service);
    }
    
    /**
     * Clears everything AppPrefs keeps for this context through AppPrefs.clear.
     */
    public void reset(Context context)
    {
        AppPrefs.clear(context);
    }
    
    /**
     * Entry point for a received Firebase message; a null message gets only the logging setup
     * below.
     */
    public void onMessage(final Context context, RemoteMessage remoteMessage)
    {
        
        // Logging setup is posted to the main looper rather than run inline, so it can take effect
        // after the debug lines below have already run.
        new Handler(context.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                // Debug logging is switched on only when a push config exists and has logging
                // enabled.
                FeatureFlags config = PushHandler.getInstance().getConfig(context);
                if (config != null && config.isLogEnabled())
                {
                    DebugLog.configure(context, "Y", true);
                }
            }
        });
        if (remoteMessage != null)
        {
            // The field dumps share one try, so an exception from any getter only logs an error
            // and handling goes on.
            try
            {
                DebugLog.debug("onMessageReceived", "data : " + remoteMessage.getData().toString());
                DebugLog.debug("onMessageReceived", "collapsekey : " + remoteMessage.getCollapseKey());
                DebugLog.debug("onMessageReceived", "from : " + remoteMessage.getFrom());
                DebugLog.debug("onMessageReceived", "messageid : " + remoteMessage.getMessageId());
                DebugLog.debug("onMessageReceived", "msg type : " + remoteMessage.getMessageType());
                DebugLog.debug("onMessageReceived", "getTo : " + remoteMessage.getTo());
                DebugLog.debug("onMessageReceived", "sentTime : " + remoteMessage.getSentTime());
                DebugLog.debug("onMessageReceived", " Ttl : " + remoteMessage.getTtl());
            }
            catch (Exception e)
            {
                Logger.error("messsge is null");
            }
            // The payload is the string stored under the "message" data key, and it may be absent.
            String dataJson = remoteMessage.getData().get("message");
            try
            {
                // Parsing here only pretty-prints the JSON for the log with a one-space indent;
                // the parsed object is dropped and dataJson is passed on unchanged.
                if (!TextUtils.isEmpty(dataJson))
                {
                    if (!dataJson.contains("DOZ_DUMMY"))
                    {
                        JSONObject obj = new JSONObject(dataJson);
                        DebugLog.debug("onMessageReceived", obj.toString(1));
                    }
                    else
                    {
                        DebugLog.debug("onMessageReceived", dataJson);
                    }
                }
                else
                {
                    // A missing or empty message is treated as a doze marker, so a data message
                    // without "message" still takes the reconnect path.
                    dataJson = "DOZ_DUMMY";
                }
            }
            catch (JSONException e)
            {
                // A payload that is not valid JSON is only logged raw here and still goes on to
                // handlePayload.
                if (!TextUtils.isEmpty(dataJson))
                {
                    DebugLog.debug("onMessageReceived", dataJson.toString());
                }
                else
                {
                    DebugLog.debug("onMessageReceived", "data is null");
                }
            }
            if (!TextUtils.isEmpty(dataJson))
            {
                // Stays "0" only if reading the collapse key throws; a null or empty collapse key
                // falls through to the SEQNO data entry, which may itself be null.
                String seqno = "0";
                try
                {
                    seqno = remoteMessage.getCollapseKey();
                }
                catch (Exception e)
                {
                }
                ;
                
                if (TextUtils.isEmpty(seqno))
                {
                    try
                    {
                        seqno = remoteMessage.getData().get("SEQNO");
                    }
                    catch (Exception e)
                    {
                    }
                    ;
                }
                // The work continues in a task posted to the main looper, so this method returns
                // before the payload is processed.
                handlePayload(context, dataJson, seqno);
            }
        }
    }
    
    /**
     * Runs on the main looper. Marker payloads drive wake-up and reconnect, and other payloads are
     * checked against stored sequence numbers and broadcast under the package name plus
     * .GCM_MESSAGE_ARRIVED.
     */
    private void handlePayload(final Context context, final String payload, final String seqno)
    {
        DebugLog.debug("notificatoin", payload);
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    if (!TextUtils.isEmpty(payload))
                    {
                        // Any payload that contains the marker text, even inside a larger JSON
                        // string, takes the doze branch.
                        if (payload.contains("DOZ_DUMMY"))
                        {
                            Logger.info("UPNS START : true");
                            // UPNS_STOP is cleared before the repeat check, so a marker that has
                            // already been seen still marks the service as started.
                            AppPrefs.putBoolean("UPNS_STOP", false, context);
                            // Marker sequence numbers are kept apart from normal ones
                            // (isDummySeqnoSaved versus isSeqnoSaved), so one number can pass once
                            // in each branch.
                            if (AppPrefs.isDummySeqnoSaved(context, seqno))
                            {
                                Logger.info("UPNS is already received ");
                            }
                            else
                            {
                                AppPrefs.saveDummySeqno(context, seqno);
                                DebugLog.info("GCM IntentService", "[IntentService] DOZ_DUMMY received.");
                                
                                // All four steps share one try, so an exception in an early step
                                // skips the later ones; the delayed tasks below are posted either
                                // way.
                                try
                                {
                                    scheduleAlarmClock(context);
                                    scheduleDozeAlarm(context);
                                    PushClient.getInstance().setScreenWake(true, context);
                                    reconnectUpns(context);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                ;
                                
                                // After 100 ms, cancels the notification with tag
                                // .DOZE_DUMMY_STRING and id 0, then logs after a further 3000 ms
                                // when KEY_IS_DOZEMODE_DELAY_CONNECTION is true (its default) or 0
                                // ms when it is false.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        
                                        DebugLog.debug("GCM IntentService", "[IntentService] doze.");
                                        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                        nm.cancel(".DOZE_DUMMY_STRING", 0);
                                        DebugLog.info("GCM IntentService", "[IntentService] DOZE NOTIFICATION CANCEL");
                                        
                                        boolean isReconnect = AppPrefs.getBoolean("KEY_IS_DOZEMODE_DELAY_CONNECTION", context, true);
                                        Logger.info("doze delay :" + isReconnect);
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                DebugLog.info("GCM IntentService", "[IntentService] DOZE MODE GCM Received :: " +
                                                        "[UPNSCallback] connectionLost:: UPNSService Reconnect");
                                            }
                                        }, isReconnect ? 3000 : 0);
                                        
                                    }
                                }, 100);
                                
                                // At 5 s the screen wake is turned off and on again, and the last
                                // setScreenWake(false) comes 15 s after that, about 20 s after the
                                // marker was handled.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        
                                        PushClient.getInstance().setScreenWake(false, context);
                                        PushClient.getInstance().setScreenWake(true, context);
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                PushClient.getInstance().setScreenWake(false, context);
                                            }
                                        }, 15 * 1000);
                                    }
                                }, 5 * 1000);
                                
                            }
                        }
                        else
                        {
                            
                            // A repeated normal message is dropped before any parsing. The number
                            // is recorded before the JSON is read, so a payload that then fails to
                            // parse still counts as seen.
                            if (AppPrefs.isSeqnoSaved(context, seqno))
                            {
                                DebugLog.info("fcm multi push", "============== multiple fcm message seqno [ " + seqno + "] exception =============");
                                return;
                            }
                            AppPrefs.saveSeqno(context, seqno);
                            
                            // A parse failure goes to the outer JSONException handler, which only
                            // prints the stack trace and sends no broadcast.
                            JSONObject jo = new JSONObject(payload);
                            final JSONObject joAps = jo.optJSONObject("aps");
                            final JSONObject joMps = jo.optJSONObject("mps");
                            joMps.optString("appid");
                            
                            // The full action is the package name plus .GCM_MESSAGE_ARRIVED, while
                            // AppPrefs.sendBroadcast below is given only the suffix.
                            String keyString = context.getPackageName() + ".GCM_MESSAGE_ARRIVED";
                            final Intent intent = new Intent(keyString);
                            
                            // The enc field of mps picks how alert and ext are rewritten: PBK uses
                            // a key from CryptoHelper, PVK uses the stored GCM_PSID, and any other
                            // value leaves jo as received.
                            String enc = AppPrefs.getJsonString(joMps, "enc", "");
                            
                            if (enc.equals("PBK"))
                            {
                                String alert = AppPrefs.getJsonString(joAps, "alert", "");
                                String ext = AppPrefs.getJsonString(joMps, "ext", "");
                                
                                String iv = "";
                                // The key comes from CryptoHelper, and a 16-character value is
                                // doubled to 32 characters, so a key k becomes kk. If the lookup
                                // throws, iv stays empty.
                                try
                                {
                                    CryptoHelper crypto = CryptoHelper.getInstance(context);
                                    iv = crypto.decode(crypto.getKey());
                                    if (iv.length() == 16)
                                        iv += iv;
                                }
                                catch (Exception e)
                                {
                                }
                                try
                                {
                                    // The rewritten alert goes back into aps, and aps is then
                                    // stored in jo as a JSON string, not as a nested object. The
                                    // ext step below has its own try, so a failure in one keeps
                                    // the other.
                                    String encodeAlert = new String(Md5Cipher.encryptString(alert, iv));
                                    joAps.put("alert", encodeAlert);
                                    jo.put("aps", joAps.toString());
                                    Logger.verbose(encodeAlert);
                                }
                                catch (Exception e)
                                {
                                    Logger.error("[IntentService] alert decrypt error");
                                }
                                try
                                {
                                    // Same as for alert: mps ends up in jo as a string holding the
                                    // rewritten ext.
                                    String encodeExt = new String(Md5Cipher.encryptString(ext, iv));
                                    joMps.put("ext", encodeExt);
                                    jo.put("mps", joMps.toString());
                                    Logger.verbose(encodeExt);
                                }
                                catch (Exception e)
                                {
                                    Logger.error("[IntentService] ext decrypt error");
                                }
                            }
                            else if (enc.equals("PVK"))
                            {
                                String alert = AppPrefs.getJsonString(joAps, "alert", "");
                                String ext = AppPrefs.getJsonString(joMps, "ext", "");
                                // The stored GCM_PSID is the key here, used with no length
                                // adjustment.
                                String iv = AppPrefs.getString("GCM_PSID", context);
                                try
                                {
                                    String encodeAlert = new String(Md5Cipher.encryptString(alert, iv));
                                    joAps.put("alert", encodeAlert);
                                    jo.put("aps", joAps.toString());
                                    Logger.verbose(encodeAlert);
                                }
                                catch (Exception e)
                                {
                                    Logger.error("[IntentService] alert decrypt error");
                                }
                                try
                                {
                                    String encodeExt = new String(Md5Cipher.encryptString(ext, iv));
                                    joMps.put("ext", encodeExt);
                                    jo.put("mps", joMps.toString());
                                    Logger.verbose(encodeExt);
                                }
                                catch (Exception e)
                                {
                                    Logger.error("[IntentService] ext decrypt error");
                                }
                            }
                            
                            // The broadcast carries the JSON (possibly rewritten), the PSID, and
                            // the raw payload both as a string and as bytes in the platform
                            // default charset.
                            intent.putExtra("JSON", jo.toString());
                            intent.putExtra("PSID", AppPrefs.getString("GCM_PSID", context));
                            intent.putExtra("ORIGINAL_PAYLOAD_STRING", payload);
                            intent.putExtra("ORIGINAL_PAYLOAD_BYTES", payload.getBytes());
                            
                            
                            // The 15-second screen wake applies only when KEY_USE_SCREEN_LOCK is
                            // true, which is also its value when unset.
                            if (AppPrefs.getBoolean("KEY_USE_SCREEN_LOCK", context, true))
                            {
                                PushClient.getInstance().setScreenWake(true, context);
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        PushClient.getInstance().setScreenWake(false, context);
                                    }
                                }, 15 * 1000);
                            }
                            AppPrefs.sendBroadcast(context, ".GCM_MESSAGE_ARRIVED", intent);
                        }
                    }
                    else
                    {
                        // An empty payload is only logged.
                        DebugLog.info("GCMIntentService", "JsonString::: " + payload);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    
    
    /**
     * Schedules an alarm clock broadcast to {@link UpnsActionReceiver} 500 ms from now.
     *
     * @param ctx the application context
     */
    static void scheduleAlarmClock(Context ctx)
    {
        try
        {
            AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            Intent myIntent = new Intent(ctx, UpnsActionReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0, myIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Fires 500 ms from now with no show intent. FLAG_CANCEL_CURRENT replaces an earlier
            // matching PendingIntent, and any exception is ignored.
            mgr.setAlarmClock(new AlarmManager.AlarmClockInfo(System.currentTimeMillis() + 500, null), pendingIntent);
        }
        catch (Exception e)
        {

        }
    }
    
    /**
     * Schedules an exact wake-up broadcast to {@link UpnsActionReceiver} two seconds from now.
     */
    private void scheduleDozeAlarm(Context context)
    {
       try{
           Intent dozeIntent = new Intent(context, UpnsActionReceiver.class);
           // The action and the .ALARM_ON extra set this broadcast apart; the action also keeps it
           // from matching the action-less intent of scheduleAlarmClock, even though both use
           // request code 0.
           dozeIntent.setAction(context.getPackageName() + ".ACTION_UPNS");
           dozeIntent.putExtra("BUNDLE", ".ALARM_ON");
           PendingIntent dozePendingIntent = PendingIntent.getBroadcast(context, 0, dozeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

           AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
           // RTC_WAKEUP with setExactAndAllowWhileIdle lets the alarm fire 2 s from now even while
           // the device is idle; any exception is swallowed.
           alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2 * 1000, dozePendingIntent);
       }catch (Exception e)
       {

       }
    }
    
    /**
     * UPNS 재연결 시도
     *
     * @param context
     */
    private void reconnectUpns(final Context context)
    {
        // When KEY_IS_DUMMY_RECONNECT is set (default false), connects directly and falls back to
        // ConnectionRetry only if still not connected 100 ms later; otherwise goes straight to
        // ConnectionRetry.
        if (AppPrefs.getBoolean("KEY_IS_DUMMY_RECONNECT", context, false))
        {
            PushClient.getInstance().connect(context);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (!PushClient.getInstance().isConnected())
                    {
                        ConnectionRetry.retry(context);
                    }
                }
            }, 100);
            
        }
        else
        {
            ConnectionRetry.retry(context);
        }
    }
    
}
