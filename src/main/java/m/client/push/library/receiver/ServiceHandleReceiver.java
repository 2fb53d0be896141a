/*
 * Starts, stops and restarts the push connection in response to system and app broadcasts, and
 * keeps a persistent "UPNS_STOP" flag in AppPrefs that later broadcasts read. When the
 * configuration is missing, or its push type is empty or "GCM", the flag is set and
 * ConnectionRetry is stopped before any action is examined, and a STOP request returns at that
 * point. After that, boot, package-replaced and screen events restart ConnectionRetry unless the
 * flag is set, START clears the flag, STOP sets it, and RESTART forwards a sub-action to
 * PushService2.
 */
package m.client.push.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.push.PushHandler;

import common.ErrorLog;
import core.FeatureFlags;
import common.ReconnectConfig;
import common.DebugLog;

import service.PushService2;

import util.AppPrefs;
import util.ConnectionRetry;

/**
 * 이 BroadcastReceiver는 PushService를 관리하기 위한 Receiver로 아래와 같은 Action에 대한 처리를 합니다. <br>
 * <b>. START_PUSHSERVICE : Service 시작 요청</b>
 * <br>
 * <b>. STOP_PUSHSERVICE : Service 중지 요청</b>
 * <br>
 * <b>. RESTART_PUSHSERVICE : Service 재시작 요청</b>
 * <br>
 * <b>. BOOT_COMPLETED : 단말기 부팅이 완료된 후 PushService를 자동으로 시작</b>
 */
public class ServiceHandleReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // config may be null; each later use either checks for null or sits inside a try that
        // falls back.
        FeatureFlags config = PushHandler.getInstance().getConfig(context);

        String localBroadcast = intent.getStringExtra("LOCAL_BROADCAST");
        ErrorLog.trace(localBroadcast);

        try {
            ErrorLog.info(intent.getAction());
        } catch (Exception e1) {

        }
        // Example: with push type "GCM" and a BOOT_COMPLETED intent, the flag is written true
        // here, so is_upns_stop reads true below and the boot branch stops retrying and returns.
        // Only START_PUSHSERVICE, which does not read the flag, starts the connection in this
        // case.
        if (config == null || TextUtils.isEmpty(config.getPushType()) || config.getPushType().equals("GCM")) {
            try {
                if (config == null) {
                    ErrorLog.info("info null");
                } else {
                    ErrorLog.info("info : not null");
                }

                if (config != null) {
                    ErrorLog.info(config.getPushType());
                }
                AppPrefs.putBoolean("UPNS_STOP", true, context);
                ConnectionRetry.stop(context);
            } catch (Exception e) {

            }
            if (intent.getAction().equals(context.getPackageName() + ".STOP_PUSHSERVICE")) {
                ErrorLog.info("[ServiceHandleReceiver] Stop Intent received!");
                ConnectionRetry.stop(context);
                AppPrefs.putBoolean("UPNS_STOP", true, context);
                return;
            }
        }

        // Read after the block above, so it reflects any write made there for this same intent.
        boolean is_upns_stop = AppPrefs.getBoolean("UPNS_STOP", context, false);

        String restartIntervalValue = ReconnectConfig.RESTART_INTERVAL_VALUE;

        int interval = 0;

        try {
            // A non-numeric or null value, or a null config, makes this line throw, and the catch
            // substitutes ReconnectConfig.DEFAULT_RESTART_INTERVAL.
            interval = Integer.parseInt(config.getRestartInterval());
        } catch (Exception e) {
            interval = ReconnectConfig.DEFAULT_RESTART_INTERVAL;
        }

        // Used only in log lines; for example, an interval of 300 gives 360.
        int maxInterval = interval + 60;

        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)
                || intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            DebugLog.info("ServiceHandleReceiver", "[ServiceHandleReceiver] BOOT_COMPLETED Intent received!");
            // upns stop이면 pass

            if (is_upns_stop) {
                ConnectionRetry.stop(context);
                return;
            }
            // Boot and package replacement pass the intent to PushService2 first, then start
            // ConnectionRetry and clear the flag so later events are allowed to proceed.
            PushService2.getInstance().onBootCompleted(context, intent);
            ConnectionRetry.start(context);
            AppPrefs.putBoolean("UPNS_STOP", false, context);
            ErrorLog.info("restart interval : " + interval);
            ErrorLog.info("max restart interval : " + maxInterval);
        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)
                || intent.getAction().equals(Intent.ACTION_SCREEN_OFF)
                || intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            // upns stop이면 pass
            if (is_upns_stop) {
                ErrorLog.warn("service stop");
                return;
            }
            // Screen and unlock events only restart retrying and leave the flag unchanged.
            ConnectionRetry.start(context);
        } else if (intent.getAction().equals(context.getPackageName() + ".START_PUSHSERVICE")) {
            // START ignores the current flag, starts retrying, then clears the flag so later boot,
            // screen and restart events go ahead.
            ConnectionRetry.start(context);

            ErrorLog.info("restart interval : " + interval);
            ErrorLog.info("max restart interval : " + maxInterval);
            AppPrefs.putBoolean("UPNS_STOP", false, context);
        } else if (intent.getAction().equals(context.getPackageName() + ".STOP_PUSHSERVICE")) {

            ErrorLog.info("[ServiceHandleReceiver] Stop Intent received!");

            ConnectionRetry.stop(context);

            ErrorLog.info(".STOP_PUSHSERVICE");
            AppPrefs.putBoolean("UPNS_STOP", true, context);
            ErrorLog.info("UPNSJobSerive stop");

        } else if (intent.getAction().equals(context.getPackageName() + ".RESTART_PUSHSERVICE")) {
            ErrorLog.info("[ServiceHandleReceiver] Reconnect Intent received!");

            if (is_upns_stop) {
                ConnectionRetry.stop(context);
                ErrorLog.trace("upns_stop");
                return;
            }

            // An empty or missing "ACTION" string makes this branch do nothing more.
            String intentExtraString = intent.getExtras().getString("ACTION");

            if (!TextUtils.isEmpty(intentExtraString)) {
                DebugLog.info("ServiceHandleReceiver", "[extra] " + intentExtraString);
                // Sub-actions are compared exactly; any value other than the three listed here is
                // ignored.
                if (intentExtraString.equals(".RESTART_PUSHSERVICE")) {
                    PushService2.getInstance().restart(context);
                } else if (intentExtraString.equals(".KEEPALIVE_PUSHSERVICE")) {
                    // keep-alive needs no action here
                } else if (intentExtraString.equals(".REALLOCATE_PUSHSERVICE")) {
                    PushService2.getInstance().reallocate(context);
                }
            }
        }
    }
}
