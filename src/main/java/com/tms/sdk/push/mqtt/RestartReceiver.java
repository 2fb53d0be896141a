package com.tms.sdk.push.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.push.Api;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.tms.sdk.common.util.TMSUtil;

import java.net.URI;

/**
 * Handles only "MQTT.FORCE_START". It connects for the stored user and schedules a close about a
 * minute after connecting.
 */
public class RestartReceiver extends BroadcastReceiver implements ITMSConsts {

    /**
     * 60,000 ms. closeToAfterMillisecond adds 5,000, so the close runs 65 s after connecting.
     */
    public static final long DEFAULT_SCHEDULE_TIME = 1000 * 60;

    @Override
    public synchronized void onReceive(final Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                Log.d("TAG", "Device build version: " + Build.VERSION.SDK_INT + ", Release version: " + Build.VERSION.RELEASE);

                if ("MQTT.FORCE_START".equals(action)) {
                    try {
                        String url = TMSUtil.getMQTTServerUrl(context);
                        if (TextUtils.isEmpty(url)) {
                            Logger.w("url is empty");
                            return;
                        }

                        URI serverUri = new URI(url);
                        String prefix = serverUri.getScheme();
                        String host = serverUri.getHost();
                        // getPort is -1 when the URL names no port; the value is passed on
                        // unchanged.
                        int port = serverUri.getPort();

                        String userId = TMSUtil.getAppUserId(context);
                        // With no stored user id, no connection is attempted and nothing is
                        // logged.
                        if (!TextUtils.isEmpty(userId)) {
                            // Keep-alive is 60 s. newInstance reuses an existing manager, so the
                            // context from its first call stays in use.
                            MqttManager.newInstance(context).withInfo(userId, prefix, host, port, 60);

                            // This can be null after withInfo when the old connection had a null
                            // protocol; then nothing is started.
                            MqttManager.MqttConnection l__connect = MqttManager.getInstance().getChild();
                            if (l__connect != null) {
                                l__connect.start(new MqttManager.ConnectionCallback() {
                                    @Override
                                    public void onConnect(MqttManager.MqttConnection clazz) {
                                        clazz.closeToAfterMillisecond(DEFAULT_SCHEDULE_TIME);
                                    }

                                    @Override
                                    public void onFinish() {
                                        Logger.d("[ Binder finish ]");
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        Logger.e("Receiver error(mqtt) " + e.getMessage());
                    }
                } else {
                    Logger.w("[ RestartReceiver ] not support action: " + action);
                }
            } else {
                Logger.w("[ RestartReceiver ] intent action is empty");
            }
        } else {
            Logger.w("[ RestartReceiver ] intent is null");
        }
    }
}
