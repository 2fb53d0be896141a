package com.renlavel.lottedutyfree.ums;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.RemoteMessage;
import com.renlavel.lottedutyfree.util.AppLogger;

import java.util.Map;

import m.client.push.library.service.FCMIntentService;

/**
 * AppsFlyer uninstall 추적을 위한 FCM 서비스
 */
public class AppsFlyerGCMIntentService extends FCMIntentService {
    @Override
    public void onMessageReceived(RemoteMessage message) {

        // A message with the uninstall-tracking key stops here and never reaches the base class
        // handling.
        Map<String, String> remoteMessageExtras = message.getData();
        // Unistall 체크를 위한 AppsFlyer uninstall tracking 메시지이면 처리 로직을 실행하지 않는다.
        if (remoteMessageExtras.containsKey("af-uinstall-tracking")) {
            AppLogger.debug("AppsFlyerManager", "AppsFlyer 용 uninstall 메시지 수신");
        } else {
            super.onMessageReceived(message);
        }
    }

    @Override
    public void onNewToken(String token) {
        // The base class gets the token first. The same token is then given to AppsFlyer for
        // uninstall tracking.
        super.onNewToken(token);
        // 새로운 토큰을 AppsFlyer에 등록
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
        // 토큰 등록 로그
        AppLogger.debug("AppsFlyerManager", "AppsFlyer 용 토큰 등록 onNewToken : " + token);
    }
}
