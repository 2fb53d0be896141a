/*
 * Static entry points turn a received push Intent into a notification or a toast.
 * createNotification picks the branch from the type string. Each branch reads the payload from the
 * Intent extras and parses it with org.json. It then hands the JSONObject, the PSID extra and the
 * ORIGINAL_PAYLOAD_STRING extra to GcmNotifyHelper or UpnsNotifyHelper, and createNotification
 * prints and swallows any exception from either branch. showToast keeps one static sequence number
 * shared by all calls, so it can skip a payload that repeats the previous one.
 */
package com.renlavel.lottedutyfree.external.ums.notification;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.renlavel.lottedutyfree.common.util.Logger;

import org.json.JSONObject;

/**
 * Purpose : 푸시알림 매니저
 */
public class PushNotificationManager {

    /**
     * Sequence number of the last toast shown for a non-UPNS payload; one value for the whole
     * process, so only an immediate repeat is skipped.
     */
    private static String lastestSeqNo = "";


    /**
     * GCM PUSH
     * @param context
     * @param intent
     * @throws Exception
     */
    public static void createGcmNotification(Context context, Intent intent) throws Exception {
        // application로 데이터를 전달하는 경우 사용
        final byte[] originalPayload = intent.getExtras().getByteArray("ORIGINAL_PAYLOAD_BYTES");
        // Decoded with the platform default charset, UTF-8 on Android; a missing
        // ORIGINAL_PAYLOAD_BYTES extra throws here, before the try block, so the exception leaves
        // this method.
        final String byteContent = new String(originalPayload);

        // 원본 페이로드
        String originalPayloadString = intent.getExtras().getString("ORIGINAL_PAYLOAD_STRING");
        try {
            Logger.debug("PushNotificationManager", "[PushNotificationManager] createGcmNotification: " + byteContent);
            GcmNotifyHelper.showNotification(context, new JSONObject(byteContent), intent.getExtras().getString("PSID"), originalPayloadString);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * UPNS, GCM
     * @param context
     * @param intent
     * @param type
     */
    public static void createNotification(Context context, Intent intent, String type) {
        try {
            // Only the exact, case-sensitive string UPNS takes the UPNS path; every other value is
            // treated as GCM, and a null type throws inside the try and is printed.
            if (type.equals("UPNS")) {
                // UPNS
                createUpnsNotification(context, intent);
            } else {
                // GCM
                createGcmNotification(context, intent);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * UPNS 푸시일 경우 노티피케이션 생성
     * @param context
     * @param intent
     * @throws Exception
     */
    public static void createUpnsNotification(Context context, Intent intent) throws Exception {
        String json = intent.getExtras().getString("JSON");
        String originalPayloadString = intent.getExtras().getString("ORIGINAL_PAYLOAD_STRING");
        if (json != null) {
            // Each pair of slashes becomes one slash, then each slash directly before a double
            // quote is removed; a null JSON extra skips both steps.
            json = json.replaceAll("//", "/");
            json = json.replaceAll("/\"", "\"");
        }

        try {
            Logger.debug("PushNotificationManager", "[PushNotificationManager] createUpnsNotification: " + json);
            UpnsNotifyHelper.showNotification(context, new JSONObject(json), intent.getExtras().getString("PSID"), originalPayloadString);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 잠금 화면 상태 체크
     * @param context
     * @return
     */
    public static boolean isRestrictedScreen(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km.inKeyguardRestrictedInputMode();
    }

    /**
     * UMS 푸시 받은 경우 메세지 출력
     * @param context
     * @param intent
     * @param messageType
     * @throws Exception
     */
    public static void showToast(Context context, Intent intent, String messageType) throws Exception {
        String json = intent.getExtras().getString("JSON");

        JSONObject jsonObject = new JSONObject(json);

        String alert = "";
        String ext = "";
        if ("UPNS".equals(messageType)) {
            if (jsonObject.has("EXT")) {
                ext = jsonObject.getString("EXT");
            }
            // MESSAGE is required for UPNS and a missing one throws JSONException to the caller;
            // EXT is optional, and non-UPNS payloads instead need both aps and mps objects.
            alert = jsonObject.getString("MESSAGE");
        } else {
            JSONObject apsObject = jsonObject.getJSONObject("aps");
            JSONObject mpsObject = jsonObject.getJSONObject("mps");
            if (apsObject.has("alert")) {
                alert = apsObject.getString("alert");
            }
            if (mpsObject.has("EXT")) {
                ext = mpsObject.getString("EXT");
            }

            if (mpsObject.has("seqno")) {
                String seqno = mpsObject.getString("seqno");
                // Seqno 7 twice in a row shows one toast, while 7, 8, 7 shows three.
                if (lastestSeqNo.equals(seqno)) {
                    return;
                } else {
                    lastestSeqNo = seqno;
                }

            }
        }

        // The text is alert, a colon and EXT, so an alert of Sale with no EXT shows "Sale: ".
        Toast.makeText(context, alert + ": " + ext, Toast.LENGTH_SHORT).show();
    }

}
